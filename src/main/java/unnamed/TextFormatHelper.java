/*
 * Renders a message as indented text by reflection, without a schema. printMessage finds fields
 * from the message class's no-argument get methods, converts the names to snake_case with
 * toSnakeCase, and passes each value to printField. printField formats scalars, escapes strings
 * and bytes, expands lists and maps entry by entry, and recurses into nested messages with two
 * more spaces of indent. Extensions and unknown fields are printed after the regular fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;

public final class TextFormatHelper {
    /**
     * The output starts with "# " and s, followed by each field on its own line at indent 0, for
     * example "# label\nid: 5".
     */
    public static String toDebugString(LiteMessage message, String s) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("# ").append(s);
        printMessage(message, stringBuilder, 0);
        return stringBuilder.toString();
    }

    /**
     * A list emits one line per element under the same name, so [1, 2] named "ids" at indent 0
     * gives "\nids: 1\nids: 2", and an empty list emits nothing. Each map entry is printed as its
     * own nested block with key and value lines.
     */
    public static final void printField(StringBuilder builder, int indent, String name, Object value) {
        if (value instanceof List) {
            Iterator items = ((List)value).iterator();
            while(items.hasNext()) {
                Object item = items.next();
                printField(builder, indent, name, item);
            }
        } else {
            Iterator entries;
            if (value instanceof Map) {
                entries = ((Map)value).entrySet().iterator();
                while(entries.hasNext()) {
                    Entry entry = (Entry)entries.next();
                    printField(builder, indent, name, entry);
                }
            } else {
                // Every value that is not a list or map starts on a fresh line, indented by indent
                // spaces.
                builder.append('\n');

                int spaceIndex;
                for(spaceIndex = 0; spaceIndex < indent; ++spaceIndex) {
                    builder.append(' ');
                }

                builder.append(name);
                if (value instanceof String) {
                    // Strings are converted to UTF-8 bytes so they are escaped by the same rule as
                    // ByteString values.
                    builder.append(": \"").append(TextEscaper.escapeBytes(ByteString.fromUtf8((String)value))).append('"');
                } else if (value instanceof ByteString) {
                    builder.append(": \"").append(TextEscaper.escapeBytes((ByteString)value)).append('"');
                } else if (value instanceof GeneratedMessageBase) {
                    // A nested message is printed as name { ... }, with its fields at indent + 2
                    // and the closing brace back at indent.
                    builder.append(" {");
                    printMessage((GeneratedMessageBase)value, builder, indent + 2);
                    builder.append("\n");

                    for(spaceIndex = 0; spaceIndex < indent; ++spaceIndex) {
                        builder.append(' ');
                    }

                    builder.append("}");
                } else if (value instanceof Entry) {
                    builder.append(" {");
                    Entry mapEntry = (Entry)value;
                    printField(builder, indent + 2, "key", mapEntry.getKey());
                    printField(builder, indent + 2, "value", mapEntry.getValue());
                    builder.append("\n");

                    for(spaceIndex = 0; spaceIndex < indent; ++spaceIndex) {
                        builder.append(' ');
                    }

                    builder.append("}");
                } else {
                    // A null value lands here and throws NullPointerException.
                    builder.append(": ").append(value.toString());
                }

            }
        }
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases everything, so "userName"
     * becomes "user_name". A leading capital would produce a leading underscore, which is why
     * callers lowercase the first character first.
     */
    public static final String toSnakeCase(String name) {
        StringBuilder result = new StringBuilder();

        for(int index = 0; index < name.length(); ++index) {
            char ch = name.charAt(index);
            if(Character.isUpperCase(ch)) {
                result.append("_");
            }

            result.append(Character.toLowerCase(ch));
        }

        return result.toString();
    }

    /**
     * Requires message to be a GeneratedMessageBase, because its unknown fields are read through
     * that cast at the end. Only methods declared on the message's own class are examined, and
     * methods sharing a name overwrite one another in the maps.
     */
    public static void printMessage(LiteMessage message, StringBuilder builder, int indent) {
        HashMap noArgMethods = new HashMap();
        HashMap allMethods = new HashMap();
        // A sorted set, so fields print in alphabetical order of their getter names rather than in
        // declaration order.
        TreeSet getterNames = new TreeSet();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        Method[] methods = declaredMethods;
        int methodCount = declaredMethods.length;

        int index;
        String joined;
        String tail;
        String head;
        for(index = 0; index < methodCount; ++index) {
            Method method = methods[index];
            allMethods.put(method.getName(), method);
            if(method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if(method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }

        Iterator getterIterator = getterNames.iterator();

        while(getterIterator.hasNext()) {
            String getterName = (String)getterIterator.next();
            String fieldName;
            if(getterName.startsWith("get")) {
                fieldName = getterName.substring(3);
            } else {
                fieldName = getterName;
            }

            Method accessor;
            // Repeated fields: "getTagsList" gives the field "TagsList", then head "t" and tail
            // "ags" make "tags". OrBuilderList getters and a bare getList are excluded, and the
            // getter must declare exactly List as its return type.
            if(fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                tail = String.valueOf(fieldName.substring(1, fieldName.length() - 4));
                if(tail.length() != 0) {
                    joined = head.concat(tail);
                } else {
                    joined = new String(head);
                }

                accessor = (Method)noArgMethods.get(getterName);
                if(accessor != null && accessor.getReturnType().equals(List.class)) {
                    printField(builder, indent, toSnakeCase(joined), GeneratedMessageBase.invokeMethod(accessor, message));
                    continue;
                }
            }

            // Map fields are trimmed the same way, so "getLabelsMap" gives "labels", but the
            // getter must also be public and not deprecated.
            if(fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                tail = String.valueOf(fieldName.substring(1, fieldName.length() - 3));
                if(tail.length() != 0) {
                    joined = head.concat(tail);
                } else {
                    joined = new String(head);
                }

                accessor = (Method)noArgMethods.get(getterName);
                if(accessor != null && accessor.getReturnType().equals(Map.class) && !accessor.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(accessor.getModifiers())) {
                    printField(builder, indent, toSnakeCase(joined), GeneratedMessageBase.invokeMethod(accessor, message));
                    continue;
                }
            }

            head = String.valueOf(fieldName);
            // A scalar field counts only if a setter of any arity named "set" plus the field name
            // exists. An empty field name, from a getter called just "get", looks up "set".
            Method setter = (Method)allMethods.get(head.length() != 0 ? "set".concat(head) : new String("set"));
            if(setter != null) {
                // Skips the bytes view of a string field: "NameBytes" is dropped when getName also
                // exists, so the string is not printed twice.
                if(fieldName.endsWith("Bytes")) {
                    tail = String.valueOf(fieldName.substring(0, fieldName.length() - 5));
                    if(noArgMethods.containsKey(tail.length() != 0 ? "get".concat(tail) : new String("get"))) {
                        continue;
                    }
                }

                tail = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                joined = String.valueOf(fieldName.substring(1));
                String propertyName;
                if(joined.length() != 0) {
                    propertyName = tail.concat(joined);
                } else {
                    propertyName = new String(tail);
                }

                tail = String.valueOf(fieldName);
                Method getter = (Method)noArgMethods.get(tail.length() != 0 ? "get".concat(tail) : new String("get"));
                joined = String.valueOf(fieldName);
                Method hasMethod = (Method)noArgMethods.get(joined.length() != 0 ? "has".concat(joined) : new String("has"));
                if(getter != null) {
                    Object value = GeneratedMessageBase.invokeMethod(getter, message);
                    // Without a has method, a value equal to its type's default is treated as
                    // unset and skipped. The defaults are false, 0, 0.0, an empty string or bytes,
                    // the default message instance, and the enum constant with ordinal 0.
                    if(hasMethod == null) {
                        if(value instanceof Boolean) {
                            if(((Boolean)value).booleanValue() == false) {
                                continue;
                            }
                        } else if(value instanceof Integer) {
                            if(((Integer)value).intValue() == 0) {
                                continue;
                            }
                        } else if(value instanceof Float) {
                            if(((Float)value).floatValue() == 0.0F) {
                                continue;
                            }
                        } else if(value instanceof Double) {
                            if(((Double)value).doubleValue() == 0.0D) {
                                continue;
                            }
                        } else if(value instanceof String) {
                            if(value.equals("")) {
                                continue;
                            }
                        } else if(value instanceof ByteString) {
                            if(value.equals(ByteString.EMPTY)) {
                                continue;
                            }
                        } else if(value instanceof LiteMessage) {
                            if(value == ((LiteMessage)value).getDefaultInstanceForType()) {
                                continue;
                            }
                        } else if(value instanceof Enum && ((Enum)value).ordinal() == 0) {
                            continue;
                        }
                    } else if(!(Boolean)GeneratedMessageBase.invokeMethod(hasMethod, message)) {
                        continue;
                    }

                    printField(builder, indent, toSnakeCase(propertyName), value);
                }
            }
        }

        // Extension keys print inside square brackets, which sets them apart from regular field
        // names.
        if(message instanceof GeneratedMessageBase.ExtendableMessage) {
            ExtensionFields extensions = ((GeneratedMessageBase.ExtendableMessage) message).extensions;
            Iterator extensionIterator = extensions.iterator();
            while(extensionIterator.hasNext()) {
                Entry extension = (Entry)extensionIterator.next();
                printField(builder, indent, "[" + extension.getKey() + "]", extension.getValue());
            }
        }

        UnknownFieldSetLite unknownFields = ((GeneratedMessageBase)message).unknownFields;
        if(unknownFields != null) {
            unknownFields.appendTo(builder, indent);
        }

    }
}
