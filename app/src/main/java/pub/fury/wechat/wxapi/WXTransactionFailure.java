/*
 * A Failure recording the identifier stored when a WeChat request was sent and the one its
 * response carried. Both appear in the message, for example "wechat transaction failure, s1 to
 * s2".
 */
package pub.fury.wechat.wxapi;

import pub.fury.meta.Failure;

/**
 * 微信回调中的标识与发起时记录的不一致
 */
public final class WXTransactionFailure extends Failure {

    public final String sentTransaction;

    public final String receivedTransaction;

    public WXTransactionFailure(String sentTransaction, String receivedTransaction) {
        super("wechat transaction failure, " + sentTransaction + " to " + receivedTransaction);
        this.sentTransaction = sentTransaction;
        this.receivedTransaction = receivedTransaction;
    }
}
