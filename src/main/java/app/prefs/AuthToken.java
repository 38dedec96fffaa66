/*
 * Wraps a single token string as a value object whose equality, hash and text form all depend on
 * that token alone.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AuthToken {
    public String token;

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 plus the token's hash, or 31 for a null token.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        List<String> fields = new ArrayList<>();
        String token = this.token;
        // String.valueOf turns a null token into "null", so toString then reads
        // AuthToken{token=null}.
        String value = String.valueOf(token);
        fields.add(new StringBuilder(value.length() + 6).append("token").append("=").append(value).toString());
        StringBuilder builder = new StringBuilder(100);
        builder.append(getClass().getSimpleName());
        builder.append('{');
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            builder.append(fields.get(i));
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false; subclass instances match on
        // token alone.
        if (!(object instanceof AuthToken)) {
            return false;
        }
        final AuthToken other = (AuthToken) object;
        return Objects.equals(this.token, other.token);
    }
}
