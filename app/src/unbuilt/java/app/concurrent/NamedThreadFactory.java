package app.concurrent;

import bd.k_2;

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
    k_2.f($name, "$name");
    Thread thread = new Thread(r, $name);
    thread.setDaemon(this.daemon);
    return thread;
}

}
