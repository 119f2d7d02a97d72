/*
 * Stand-in for the listener interface of an outside menu library that can't be had here: only the
 * member this project calls, a(int), which the menu calls with the number of the chosen item.
 */
package android.view.ext;

public interface l
{
    void a(int i);
}
