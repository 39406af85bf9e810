/*
 * Pairs a SourceDependency (first) with a TargetDependency (second) in final fields, and the
 * constructor accepts null for either.
 */
package model;

import dependency.SourceDependency;
import dependency.TargetDependency;

/**
 * 一对依赖项的不可变载体。
 */
public final class DependencyPair {

    public final SourceDependency first;

    public final TargetDependency second;

    public DependencyPair(SourceDependency first, TargetDependency second) {
        this.first = first;
        this.second = second;
    }
}
