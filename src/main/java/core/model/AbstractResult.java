/*
 * Abstract base that adds nothing to TaskFactory; subclasses must supply create.
 */
package core.model;

public abstract class AbstractResult implements TaskFactory {
}
