package app.ids;

import ad.p_2;

import ads.AdIdHelper;

import bd.k_2;
import bd.l_2;

import app.coroutines.h_2;
import app.coroutines.i_2;

import pc.m_2;

/**
 * Sends each advertising ID result to the channel it was built with.
 */
public final class AdIdEmitter extends l_2 implements p_2 {
  public final h_2<AdIdResponse> channel;

  public AdIdEmitter(i_2 channel) {
    super(2);
    this.channel = channel;
  }

  @Override
  public final Object z(Object idValue, Object doNotTrackValue) {
    String id = (String) idValue;
    boolean doNotTrack = (Boolean) doNotTrackValue;
    k_2.f(id, "id");
    // Stores the response on AdIdHelper before sending it, so the stored value is set even if
    // sending fails.
    AdIdResponse adIdResponse = AdIdHelper.response = new AdIdResponse(id, doNotTrack);
    this.channel.k(adIdResponse);
    return m_2.a;
  }
}
