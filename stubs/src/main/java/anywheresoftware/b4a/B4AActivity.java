// Stand-in for the B4A runtime's B4AActivity: the marker interface of B4A activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {
}
