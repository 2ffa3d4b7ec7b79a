package it.gmariotti.changelibs.library.adapter;

/**
 * One item of the change log for {@link b}: a header (version name, change date) or a row (change
 * text, with or without a bullet).
 */
public class f {

    /** Header flag */
    protected boolean a;
    /** Version name */
    protected String b;
    /** Change date */
    protected String c;
    /** Bullet flag */
    private boolean d;
    /** Change text */
    private String e;

    public boolean a() {
        return a;
    }

    public void a(boolean header) {
        this.a = header;
    }

    public boolean b() {
        return d;
    }

    public void b(boolean bullet) {
        this.d = bullet;
    }

    public String c() {
        return e;
    }

    public void d(String changeText) {
        this.e = changeText;
    }
}
