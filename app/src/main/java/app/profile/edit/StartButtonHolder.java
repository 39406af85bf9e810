/*
 * View holder for the start row: it finds the start button once, when created, and fails at once
 * if the layout lacks it.
 */
package app.profile.edit;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import kotlin.jvm.internal.Intrinsics;

public final class StartButtonHolder extends RecyclerView.ViewHolder {
    public final Button startButton;

    public StartButtonHolder(View view) {
        super(view);
        Button button = (Button) view.findViewById(R.id.start);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.findViewById(R.id.start)");
        this.startButton = button;
    }
}
