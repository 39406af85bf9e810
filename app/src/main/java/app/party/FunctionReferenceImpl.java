package app.party;

/**
 * Kotlin's FunctionReferenceImpl with the five-argument constructor (arity, bound receiver, owner
 * class, name, signature) that the app's bound function references (the party pages', the IM
 * client's connection-state handler) call. It is
 * kotlin.jvm.internal.FunctionReferenceImpl with no flags: a plain reference to a member of the
 * owner class, bound to the receiver.
 */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }

    /** The full form, flags included, as kotlin.jvm.internal.FunctionReferenceImpl takes it. */
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
