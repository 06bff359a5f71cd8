package androidx.constraintlayout.core.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for an outlined lambda that ignores the config refresh result. */
public final class g_2 implements Function1<Object, Unit> {
    public static final g_2 m = new g_2();

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
