package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeDescriptor extends VariableDescriptor, ParameterDescriptor {

    @NotNull
    ParameterOwner getContainingDeclaration();

    @Override
    @NotNull
    Collection<TypeDescriptor> getOverriddenDescriptors();

    @Nullable
    KotlinType getVarargElementType();

    @NotNull
    TypeDescriptor getOriginal();

    int getIndex();

    @NotNull
    TypeDescriptor copy(@NotNull ParameterOwner containingDeclaration, @NotNull Name name, int index);

    boolean isCrossinline();

    boolean declaresDefaultValue();

    boolean isNoinline();
}
