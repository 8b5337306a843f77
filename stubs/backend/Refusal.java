package backend;

/**
 * Part of the backend stand-in: a refused request, answered as {"code":code,"message":message}
 * with HTTP status 200.
 */
public class Refusal extends RuntimeException {
    final int code;

    /** A refusal with code 500 and a message the app shows. */
    public Refusal(String message) {
        this(500, message);
    }

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }
}
