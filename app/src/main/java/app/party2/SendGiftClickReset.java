/*
 * Re-enables clicks on the gift image; the gift listener posts it 500 ms after a click.
 */
package app.party2;

import android.view.View;

public final class SendGiftClickReset implements Runnable { public final View view; public SendGiftClickReset(View v){view=v;} @Override public final void run(){view.setClickable(true);} }
