package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeDescriptor extends VariableDescriptor, ParameterDescriptor {

    @NotNull
    CallableDescriptor getContainingDeclaration();

    @Override
    @NotNull
    Collection<TypeDescriptor> getOverriddenDescriptors();

    @Nullable
    KotlinType getVarargElementType();

    @NotNull
    TypeDescriptor getOriginal();

    int getIndex();

    @NotNull
    TypeDescriptor copy(@NotNull CallableDescriptor containingDeclaration, @NotNull Name name, int index);

    boolean isCrossinline();

    boolean declaresDefaultValue();

    boolean isNoinline();
}
