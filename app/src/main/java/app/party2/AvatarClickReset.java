/*
 * Re-enables clicks on the avatar view; the avatar listener posts it 500 ms after a click.
 */
package app.party2;

import android.view.View;

public final class AvatarClickReset implements Runnable { public final View view; public AvatarClickReset(View v){view=v;} @Override public final void run(){view.setClickable(true);} }
