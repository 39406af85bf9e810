package common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jalvatra.android.R;

/**
 * The "page404" route: shown when a route link names a page the app does not have. Back returns
 * to where the user came from.
 */
public final class NotFoundPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.not_found_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.navBack).setOnClickListener(v -> ((Activity) requireContext()).onBackPressed());
    }
}
