package buildtools;

import java.util.ArrayList;
import java.util.List;

/** The argument lists of remap.args notes: {@code $k} (the k-th argument as the sources pass it) or a constant. */
final class Args {
    private Args() {
    }

    static List<String> tokens(String args) {
        List<String> result = new ArrayList<>();
        if (args == null || args.isBlank()) return result;
        for (String t : args.split(",")) result.add(t.strip());
        return result;
    }

    /** k for "$k", else null. */
    static Integer ref(String token) {
        return token.startsWith("$") ? Integer.valueOf(token.substring(1)) : null;
    }
}
