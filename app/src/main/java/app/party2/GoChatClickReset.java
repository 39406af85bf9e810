/*
 * Re-enables clicks on the chat button; the chat listener posts it 500 ms after a click.
 */
package app.party2;

import android.view.View;

public final class GoChatClickReset implements Runnable { public final View view; public GoChatClickReset(View v){view=v;} @Override public final void run(){view.setClickable(true);} }
