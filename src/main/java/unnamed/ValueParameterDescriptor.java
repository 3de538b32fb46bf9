/*
 * Describes one value parameter of this package's FunctionDescriptor, extending Kotlin
 * reflection's variable and parameter descriptors. The two interfaces refer to each other.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueParameterDescriptor extends VariableDescriptor, ParameterDescriptor {

    @NotNull
    FunctionDescriptor getContainingDeclaration();

    @Override
    @NotNull
    Collection<ValueParameterDescriptor> getOverriddenDescriptors();

    @Nullable
    KotlinType getVarargElementType();

    @NotNull
    ValueParameterDescriptor getOriginal();

    int getIndex();

    /**
     * Takes a new owner, a name and an index, matching the types that getContainingDeclaration and
     * getIndex return.
     */
    @NotNull
    ValueParameterDescriptor copy(@NotNull FunctionDescriptor containingDeclaration, @NotNull Name name, int index);

    boolean isCrossinline();

    boolean declaresDefaultValue();

    boolean isNoinline();
}
