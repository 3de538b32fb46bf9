/*
 * Provides one shared Kotlin built-ins object, created eagerly when the class loads, with its own
 * lock-based storage manager and built-ins module. It can be reached statically or through the
 * companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackBuiltIns extends KotlinBuiltIns {

    @NotNull
    public static final FallbackBuiltIns.Companion companion = new FallbackBuiltIns.Companion(null);
    @NotNull
    public static final KotlinBuiltIns fallback = new FallbackBuiltIns();

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        this.createBuiltInsModule(true);
    }

    @Override
    @NotNull
    public PlatformDependentDeclarationFilter.All getPlatformDependentDeclarationFilter() {
        // The All filter lets every platform-dependent declaration through.
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public static final KotlinBuiltIns getFallback() {
        return fallback;
    }

    public static final class Companion {
        @NotNull
        public final KotlinBuiltIns getFallback() {
            return FallbackBuiltIns.getFallback();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
