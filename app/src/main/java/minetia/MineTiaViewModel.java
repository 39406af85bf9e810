/*
 * Holds the paging state and the observable results of the visitor list, and issues the page
 * request.
 */
package minetia;

import androidx.lifecycle.ViewModel;
import kotlin.coroutines.Continuation;

import app.api.NetworkCallsKt;

import app.result.Result;

import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp;
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel;

import java.util.List;

import pub.fury.meta.Failure;
import androidx.lifecycle.MutableLiveData;

public class MineTiaViewModel extends ViewModel {
    public Object loadMineTia(int i, Continuation<? super Result<? extends WhoSeMeResp>> continuation) {
        // Suspends through callApiV2 with a LoadMineTiaRequest for page i and returns that call's
        // Result of WhoSeMeResp.
        return NetworkCallsKt.callApiV2(null, new LoadMineTiaRequest(i, null), continuation);
    }

    public int page;
    public final MutableLiveData<List<MineTiaModel>> mineTiaList = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();
}
