package minetia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

import app.api.NetworkCallsKt;

import app.result.Result;

import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp;
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel;

import java.util.List;

import pub.fury.meta.Failure;

public class MineTiaViewModel extends ViewModel {
    public Object loadMineTia(int i, sc.d_2<? super Result<WhoSeMeResp>> continuation) {
        // Each call builds a fresh request from its argument. The page field is neither read nor
        // changed here.
        return NetworkCallsKt.callApiV2(null, new LoadMineTiaRequest(i, null), continuation);
    }

    public int page;
    public final a0_2<List<MineTiaModel>> mineTiaList = new a0_2<>();
    public final a0_2<Failure> failure = new a0_2<>();
}
