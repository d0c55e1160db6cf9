/*
 * Mutable record of a title, a status, an enabled flag, a summary and five text lines, with no
 * creator.
 */
package wallet.card;

public class CardInfo {
    public String title;
    public int status;
    public boolean enabled;
    public String summary;
    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public String line5;
}
