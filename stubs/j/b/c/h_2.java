// Adapter: obfuscated name of androidx.appcompat.app.AppCompatActivity (DrawingActivity's base).
package j.b.c;

public abstract class h_2 extends j.o.b.r_2 {
}
