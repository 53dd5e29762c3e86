package app.ui;

/**
 * Makes glow state live data that starts disabled.
 */
public final class ShapeStateLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final ShapeStateLiveDataLambda INSTANCE = new ShapeStateLiveDataLambda();

    public ShapeStateLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new j.r.r_2(ButtonMode.DISABLED);
    }
}
