package com.huawei.allianceapp;

/**
 * Defines URLs of GSON troubleshooting guide.
 */
public class TroubleshootingUrls {
  /**
   * The id becomes the URL fragment. For example, id "x" gives the guide URL ending in "#x". The
   * id is not escaped.
   */
  private static final String TROUBLESHOOTING_URL_FORMAT =
      "https://github.com/google/gson/blob/main/Troubleshooting.md#%s";

    /**
     * Returns a URL of troubleshooting guide for the passed {@code id}.
     * @param id ID to append to the URL
     * @return URL with the passed {@code id}
     */
  public static String buildTroubleshootingUrl(String id) {
    return String.format(TROUBLESHOOTING_URL_FORMAT, id);
  }
}
