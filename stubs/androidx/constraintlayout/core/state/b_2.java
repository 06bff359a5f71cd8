package androidx.constraintlayout.core.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for an outlined lambda that ignores the config refresh result. */
public final class b_2 implements Function1<Object, Unit> {
    public static final b_2 l = new b_2();

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
