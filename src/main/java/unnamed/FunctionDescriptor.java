/*
 * Declares, as a Java interface, the contract of a function descriptor built on Kotlin
 * reflection's internal descriptor types. It covers modifier flags, type substitution and a fluent
 * CopyBuilder that produces altered copies. It pairs with this package's ValueParameterDescriptor:
 * that type's getContainingDeclaration returns this one, while setValueParameters takes a list of
 * those. No state or call order is fixed here.
 */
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

/**
 * Extends the library's CallableMemberDescriptor and re-declares getOverriddenDescriptors and
 * getOriginal with this interface as their result type.
 */
public interface FunctionDescriptor extends CallableMemberDescriptor {

    @Nullable
    FunctionDescriptor getInitialSignatureDescriptor();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isTailrec();

    boolean isHiddenToOvercomeSignatureClash();

    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    @Override
    @NotNull
    DeclarationDescriptor getContainingDeclaration();

    @Override
    @NotNull
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    /**
     * May return null, so callers must check before using the substituted function.
     */
    @Nullable
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    @NotNull
    FunctionDescriptor getOriginal();

    /**
     * The wildcard result lets each implementer return a builder for its own subtype, and build
     * then yields that subtype.
     */
    @NotNull
    FunctionDescriptor.CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    /**
     * Every setter returns the builder so calls can chain, and nothing is produced until build is
     * called.
     */
    public interface CopyBuilder<D extends FunctionDescriptor> {

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setName(@NotNull Name name);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setTypeParameters(@NotNull List<TypeParameterDescriptor> typeParameters);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setOwner(@NotNull DeclarationDescriptor owner);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setSignatureChange();

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setDispatchReceiverParameter(@Nullable ReceiverParameterDescriptor dispatchReceiverParameter);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setSubstitution(@NotNull TypeSubstitution substitution);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setExtensionReceiverParameter(@Nullable ReceiverParameterDescriptor extensionReceiverParameter);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setReturnType(@NotNull KotlinType type);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setHiddenToOvercomeSignatureClash();

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setPreserveSourceElement();

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setHiddenForResolutionEverywhereBesideSupercalls();

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setVisibility(@NotNull Visibility visibility);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setModality(@NotNull Modality modality);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setKind(@NotNull CallableMemberDescriptor.Kind kind);

        /**
         * ValueParameterDescriptor here is this package's interface, because a type in the same
         * package hides the one the wildcard import would bring in.
         */
        @NotNull
        FunctionDescriptor.CopyBuilder<D> setValueParameters(@NotNull List<ValueParameterDescriptor> parameters);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setAdditionalAnnotations(@NotNull Annotations annotations);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setDropOriginalInContainingParts();

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setOriginal(@Nullable CallableMemberDescriptor original);

        @NotNull
        FunctionDescriptor.CopyBuilder<D> setCopyOverrides(boolean value);

        /**
         * Nullable result: a build may yield no descriptor, so check before use.
         */
        @Nullable
        D build();
    }
}
