/*
 * Finds the running Java major version once, when the class loads, from the java.version property,
 * and offers a check for 9 or later. The parser tries the dot and underscore split first, then the
 * leading digits, and if both fail it returns 6.
 */
package com.huawei.allianceapp;

public final class JavaVersionParser {
    /**
     * Computed once during static initialisation and not read again from the property.
     */
    public static final int majorVersion = detectMajorVersion();

    public static boolean isJava9OrLater() {
        return majorVersion >= 9;
    }

    public static int detectMajorVersion() {
        return parseVersion(System.getProperty("java.version"));
    }

    public static int parseVersion(String versionText) {
        int parseMajorVersion = parseMajorVersion(versionText);
        int version = parseMajorVersion == -1 ? parseLeadingDigits(versionText) : parseMajorVersion;
        // Falls back to 6 when the version string cannot be parsed
        return version == -1 ? 6 : version;
    }

    public static int parseMajorVersion(String versionText) {
        try {
            // The string splits into at most three parts, so 1.8.0_292 gives 1, 8 and 0_292, which
            // yields 8, and 11.0.2 yields 11.
            String[] split = versionText.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            // A first part of 1 marks the old 1.x form, so the second part is used as the major
            // version.
            return (parseInt == 1 && split.length > 1) ? Integer.parseInt(split[1]) : parseInt;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    /**
     * Used when the first part is not a number; for example, 17-ea fails to split into a number,
     * so its leading digits give 17.
     */
    public static int parseLeadingDigits(String versionText) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < versionText.length(); i++) {
                char charAt = versionText.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                sb.append(charAt);
            }
            // With no leading digit the builder stays empty, parseInt throws, and the method
            // returns -1.
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }
}
