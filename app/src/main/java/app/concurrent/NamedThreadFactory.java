/*
 * Builds threads that all share this factory's name and daemon flag. Each thread from one factory
 * gets the same name, with no counter or suffix, so thread dumps cannot tell them apart by name.
 */
package app.concurrent;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

  public NamedThreadFactory(String name, boolean daemon) {
    this.name = name;
    this.daemon = daemon;
}

@Override
public final Thread newThread(Runnable r) {
    String $name = this.name;
    Intrinsics.checkNotNullParameter($name, "$name");
    Thread thread = new Thread(r, $name);
    thread.setDaemon(this.daemon);
    return thread;
}

}
