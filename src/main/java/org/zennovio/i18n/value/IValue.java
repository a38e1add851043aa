/*
 * Java side of the protocol; implementing it gives value its direct-call path.
 */
package org.zennovio.i18n.value;

// Interface of the IValue protocol of the namespace org.zennovio.i18n.value.
public interface IValue {
    Object value(Object keys);
}
