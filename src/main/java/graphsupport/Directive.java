/*
 * Writes a directive as GraphQL text: "@" and the name, then "key: value" pairs joined by ", "
 * inside parentheses.
 */
package graphsupport;

import java.util.Map;

/**
 * An operation directive such as @inContext(country: TR, language: EN); arguments are enum
 * literals, written unquoted.
 */
public final class Directive {
    public final String name;
    public final Map<String, String> arguments;

    public Directive(String name, Map<String, String> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("@").append(name);
        // An empty map gives just "@name", with no parentheses. Pairs follow the map's iteration
        // order, and values are written unquoted.
        if (!arguments.isEmpty()) {
            builder.append('(');
            String separator = "";
            for (Map.Entry<String, String> argument : arguments.entrySet()) {
                builder.append(separator).append(argument.getKey()).append(": ").append(argument.getValue());
                separator = ", ";
            }
            builder.append(')');
        }
        return builder.toString();
    }
}
