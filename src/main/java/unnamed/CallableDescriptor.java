package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor extends CallableMemberDescriptor {

    @Nullable
    CallableDescriptor getInitialSignatureDescriptor();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isTailrec();

    boolean isHiddenToOvercomeSignatureClash();

    boolean isHiddenForResolutionEverywhereBesidesSupercalls();

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    @Nullable
    CallableDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    @NotNull
    CallableDescriptor getOriginal();

    @NotNull
    CallableDescriptor.DescriptorBuilder<? extends CallableDescriptor> newCopyBuilder();

    public interface DescriptorBuilder<D extends CallableDescriptor> {

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setName(@NotNull Name name);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setTypeParameters(@NotNull List<TypeParameterDescriptor> typeParameters);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setOwner(@NotNull DeclarationDescriptor owner);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setSignatureChange();

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setDispatchReceiverParameter(@Nullable ReceiverParameterDescriptor dispatchReceiverParameter);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setSubstitution(@NotNull TypeSubstitution substitution);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setExtensionReceiverParameter(@Nullable ReceiverParameterDescriptor extensionReceiverParameter);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setReturnType(@NotNull KotlinType type);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setHiddenToOvercomeSignatureClash();

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setPreserveSourceElement();

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setHiddenForResolutionEverywhereBesidesSupercalls();

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setVisibility(@NotNull Visibility visibility);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setModality(@NotNull Modality modality);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setKind(@NotNull CallableMemberDescriptor.Kind kind);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setValueParameters(@NotNull List<TypeDescriptor> parameters);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setAdditionalAnnotations(@NotNull Annotations annotations);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setDropOriginalInContainingParts();

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setOriginal(@Nullable CallableMemberDescriptor original);

        @NotNull
        CallableDescriptor.DescriptorBuilder<D> setCopyOverrides(boolean value);

        @Nullable
        D build();
    }
}
