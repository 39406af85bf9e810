package app.rallalia;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaModel;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * The fragment observes users and failure. pageIndex is set to DEFAULT_PAGE before every full
 * reload.
 */
public final class RallaLiaViewModel extends s0_2 {
    public final a0_2<List<UserRallaLiaModel>> users = new a0_2();
    public final a0_2<Failure> failure = new a0_2();
    public int pageIndex;
}
