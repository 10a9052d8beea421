/*
 * Fills in an account header from a builder passed as the receiver: it restores a saved Bundle,
 * adds one profile with blank texts and the app icon, and picks a random background. The profile
 * goes to the item adapter reached through field D when that chain exists, and it is added to the
 * list in field C in either case.
 */
package app.handlers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.home.BackgroundResources;
import info.belnolor.node_libraries.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import kotlin.jvm.internal.Lambda;

public final class AccountHeaderInit extends Lambda implements Function1 {
    public final Bundle savedState;

    public AccountHeaderInit(Bundle savedState) {
        // Arity 1 tells the Kotlin lambda base that invoke takes exactly one argument.
        super(1);
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object receiver) {
        u2.a_2 builder = (u2.a_2) receiver;
        Intrinsics.checkNotNullParameter(builder, "$this$accountHeader");
        jb.c_2 headerView = builder.a;
        Bundle bundle = this.savedState;
        // A null bundle leaves field E untouched.
        if (bundle != null) {
            headerView.E = bundle;
        }
        mb.j_2 profile = new z2.a_2().a;
        profile.m = new kb.e_2("");
        profile.n = new kb.e_2("");
        profile.l = new kb.d_2(R.drawable.app_icon);
        nb.b_2[] profiles = new nb.b_2[]{profile};
        // C is created on first use, so the profile always has a list to join.
        if (headerView.C == null) {
            headerView.C = new ArrayList<>();
        }
        ArrayList profileList = headerView.C;
        if (profileList != null) {
            jb.e_2 drawer = headerView.D;
            d1.t_2 itemAdapter = null;
            if (drawer != null) {
                jb.f_2 adapterHolder = drawer.e;
                if (adapterHolder != null) {
                    itemAdapter = adapterHolder.f;
                }
            }
            if (itemAdapter != null) {
                za.i_2[] items = profiles;
                // Each profile is handed to the adapter one at a time through g, before it is
                // stored in the list.
                za.i_2[] identifiables = Arrays.copyOf(items, items.length);
                Intrinsics.checkNotNullParameter(identifiables, "identifiables");
                for (za.i_2 identifiable : identifiables) {
                    itemAdapter.g(identifiable);
                }
            }
            Collections.addAll(profileList, Arrays.copyOf(profiles, 1));
        }
        // nextInt(2) yields 0 or 1, so backgroundImages needs at least two entries; for example, 1
        // picks its second image.
        int random = new Random().nextInt(2);
        int intResource = BackgroundResources.backgroundImages[random];
        headerView.u = new kb.d_2(intResource);
        return Unit.INSTANCE;
    }
}
