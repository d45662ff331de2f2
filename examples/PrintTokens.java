import java.io.InputStreamReader;

import net.obnevex.jshell.parser.JShellParserImplConstants;
import net.obnevex.jshell.parser.JShellParserImplTokenManager;
import net.obnevex.jshell.parser.SimpleCharStream;
import net.obnevex.jshell.parser.Token;
import net.obnevex.jshell.parser.TokenMgrError;

/**
 * Lexes a script on standard input as a caller of the lexer does, and prints each token as its
 * line:column, its name and its image, so that what the rules make of a script can be seen.
 */
public class PrintTokens {
    public static void main(String[] args) {
        JShellParserImplTokenManager lexer =
                new JShellParserImplTokenManager(new SimpleCharStream(new InputStreamReader(System.in)));
        try {
            // The loop stops at the EOF token without printing it, so an empty script prints
            // nothing and exits normally.
            for (Token token = lexer.getNextToken(); token.kind != JShellParserImplConstants.EOF;
                    token = lexer.getNextToken()) {
                // A newline token would break the line of output, so its image is shown escaped.
                System.out.println(token.beginLine + ":" + token.beginColumn + " "
                        + JShellParserImplConstants.tokenImage[token.kind] + " " + token.image.replace("\n", "\\n"));
            }
        } catch (TokenMgrError e) {
            // On the first lexical error the message, which gives the line and column, goes to
            // standard error and no later tokens are printed.
            System.err.println(e.getMessage());
            // A nonzero status lets a calling script tell a rejected input from a lexed one.
            System.exit(1);
        }
    }
}
