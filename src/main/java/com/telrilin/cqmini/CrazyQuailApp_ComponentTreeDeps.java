/*
 * An empty final class with no members, so only its name carries any meaning.
 */
package com.telrilin.cqmini;

public final class CrazyQuailApp_ComponentTreeDeps {
}
