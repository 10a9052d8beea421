// Stands in for an e-mail helper library's message spec (a Kotlin data class; the int is its default-argument mask).
package uc;

public final class a_2 {
    public final String subject;
    public final String to;

    public a_2(String subject, String to, int defaults) {
        this.subject = subject;
        this.to = to;
    }
}
