package app.compat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lifecycle.SavedStateRegistry;

/**
 * Saved-state saver that returns a new empty Bundle on every call. The delegate is only fetched,
 * and getClass throws if it is null.
 */
public final class SavedStateProvider implements SavedStateRegistry.Saver {

    public final AppCompatActivity activity;

    public SavedStateProvider(final AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        activity.getDelegate().getClass();
        return outState;
    }
}
