package app.party;

/**
 * Kotlin's FunctionReferenceImpl with the five-argument constructor (arity, bound receiver, owner
 * class, name, signature) that the party pages' bound function references call. It is
 * kotlin.jvm.internal.FunctionReferenceImpl with no flags: a plain reference to a member of the
 * owner class, bound to the receiver.
 */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
