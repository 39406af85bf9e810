/*
 * Runnable that performs one of two deferred actions, chosen by an integer kind fixed at
 * construction. It casts target and argument to the types that kind expects, so a mismatch fails
 * with ClassCastException when run.
 */
package app.fragments;

import bd.k_2;

import io.agora.capture.framework.modules.producers.VideoProducer;
import io.agora.capture.video.camera.VideoCaptureFrame;

public final class DispatchTask implements Runnable {
  public final Object argument;
  public final Object target;
  public final int kind;

  public DispatchTask(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  // Kind 1 enqueues a runnable on a dispatch queue; any other kind hands a frame to a producer.
  @Override
  public final void run() {
    int kind = this.kind;
    Object argument = this.argument;
    Object target = this.target;
    switch (kind) {
      default:
        // Every kind except 1 ends up here, including 0 and negative values.
        VideoProducer.a((VideoProducer) target, (VideoCaptureFrame) argument);
        return;

      case 1:
        androidx.lifecycle.e_2 queueOwner = (androidx.lifecycle.e_2) target;
        Runnable runnable = (Runnable) argument;
        k_2.f(queueOwner, "this$0");
        k_2.f(runnable, "$runnable");
        // If offer refuses the runnable, an IllegalStateException is thrown, so queueOwner.a()
        // runs only after the runnable was accepted.
        if (!queueOwner.d.offer(runnable)) {
          throw new IllegalStateException("cannot enqueue any more runnables".toString());
        }

        queueOwner.a();
    }
  }
}
