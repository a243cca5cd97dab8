package app.rx.source;

public final class EmptySource extends k2.b_2 implements s2.c_2 {
    /**
     * One shared instance, since the private constructor blocks any other.
     */
    public static final k2.b_2 EMPTY = new EmptySource();

    private EmptySource() {
    }

    @Override
    protected void m(k2.d_2 observer) {
        q2.d_2.b(observer);
    }

    @Override
    public Object call(){
        return null;
    }
}
