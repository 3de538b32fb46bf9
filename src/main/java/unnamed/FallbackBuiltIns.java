package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackBuiltIns extends BuiltIns {

    @NotNull
    public static final FallbackBuiltIns.Companion companion = new FallbackBuiltIns.Companion(null);
    @NotNull
    public static final BuiltIns fallback = new FallbackBuiltIns();

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        this.createBuiltInsModule(true);
    }

    @Override
    @NotNull
    public DeclarationFilter.All getDeclarationFilter() {
        return DeclarationFilter.All.INSTANCE;
    }

    public static final BuiltIns getFallback() {
        return fallback;
    }

    public static final class Companion {
        @NotNull
        public final BuiltIns getFallback() {
            return FallbackBuiltIns.getFallback();
        }

        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
