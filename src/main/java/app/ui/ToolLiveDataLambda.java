package app.ui;

/**
 * Makes tool live data that starts on the brush.
 */
public final class ToolLiveDataLambda extends o.s.b.h_2 implements o.s.a.a {
    public static final ToolLiveDataLambda INSTANCE = new ToolLiveDataLambda();

    public ToolLiveDataLambda() {
        super(0);
    }

    @Override
    public Object d() {
        return new j.r.r_2(ToolType.BRUSH);
    }
}
