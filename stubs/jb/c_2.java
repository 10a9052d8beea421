// Stands in for MaterialDrawer's AccountHeaderBuilder: saved state (E), profiles (C), drawer (D), background (u).
package jb;

import android.os.Bundle;

import java.util.ArrayList;

public class c_2 {
    public Bundle E;
    public ArrayList<nb.b_2> C;
    public e_2 D;
    public kb.d_2 u;
}
