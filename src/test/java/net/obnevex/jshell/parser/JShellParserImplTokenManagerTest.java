/*
 * Tests drive the token manager directly over a character stream built from a string, read tokens
 * until the EOF kind and compare kinds, images and positions with the grammar's constants. The
 * helpers turn each token list into strings, so one assertEquals checks a whole script. The cases
 * cover positions, comments, lexical errors, restarting with ReInit, an invalid SwitchTo,
 * longest-match keywords, redirections, and words that start with operator characters.
 */
package net.obnevex.jshell.parser;

import static net.obnevex.jshell.parser.JShellParserImplConstants.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Lexes through the token manager over a SimpleCharStream, as the library's callers do, so that a
 * table of the token manager that disagrees with the grammar's kinds shows as a wrong token.
 */
class JShellParserImplTokenManagerTest {

    private static SimpleCharStream stream(String script) {
        return new SimpleCharStream(new StringReader(script));
    }

    /** Every token up to end of input, read as the library's callers read them. */
    private static List<Token> tokens(JShellParserImplTokenManager lexer) {
        List<Token> seen = new ArrayList<>();
        // The EOF token ends the loop and is never added, so empty input gives an empty list; a
        // TokenMgrError from getNextToken propagates to the helper's caller.
        for (Token t = lexer.getNextToken(); t.kind != EOF; t = lexer.getNextToken()) {
            seen.add(t);
        }
        return seen;
    }

    /** Each token up to end of input as its kind, image and begin and end positions. */
    private static List<String> positions(JShellParserImplTokenManager lexer) {
        // Columns are 1-based and the end is inclusive, so a one-character token at the start
        // reads 1:1-1:1 and "using" reads 1:1-1:5.
        return tokens(lexer).stream()
                .map(t -> t.kind + " " + t.image + " " + t.beginLine + ":" + t.beginColumn + "-" + t.endLine + ":"
                        + t.endColumn)
                .toList();
    }

    /** Each token but the spaces, which only separate the cases here, as its kind and image. */
    private static List<String> lex(String script) {
        return tokens(new JShellParserImplTokenManager(stream(script))).stream()
                .filter(t -> t.kind != SPACE)
                .map(t -> t.kind + " " + t.image)
                .toList();
    }

    @Test
    void lexesAScriptWithItsPositions() {
        String script = "using lib\nif ((n)){`id`$(pwd)$((1))${HOME}\"a\\tb\"'\\'\\0x41'}\n";
        assertEquals(List.of(
                USING + " using 1:1-1:5", SPACE + "   1:6-1:6", WORD + " lib 1:7-1:9", NEWLINE + " \n 1:10-1:10",
                IF + " if 2:1-2:2", SPACE + "   2:3-2:3", DOUBLE_LPAREN + " (( 2:4-2:5", WORD + " n 2:6-2:6",
                DOUBLE_RPAREN + " )) 2:7-2:8", LBRACE + " { 2:9-2:9", BACKTICK + " ` 2:10-2:10",
                WORD + " id 2:11-2:12", BACKTICK + " ` 2:13-2:13", SUBSHELL + " $( 2:14-2:15",
                WORD + " pwd 2:16-2:18", RPAREN + " ) 2:19-2:19", ARITHMETIC + " $(( 2:20-2:22",
                WORD + " 1 2:23-2:23", DOUBLE_RPAREN + " )) 2:24-2:25", VARIABLE + " ${HOME} 2:26-2:32",
                STRING + " \"a\\tb\" 2:33-2:38", CHARS + " '\\'\\0x41' 2:39-2:47", RBRACE + " } 2:48-2:48",
                NEWLINE + " \n 2:49-2:49"),
                positions(new JShellParserImplTokenManager(stream(script))));
    }

    @Test
    void skipsACommentWithItsNewline() {
        assertEquals(List.of(WORD + " a 1:1-1:1", SPACE + "   1:2-1:2", WORD + " b 2:1-2:1"),
                positions(new JShellParserImplTokenManager(stream("a # note ; if\nb"))));
    }

    @Test
    void reportsWhereALexicalErrorIs() {
        // The word "a" sits at column 1 and the tab at column 2, which is the column the error
        // message must name.
        JShellParserImplTokenManager tab = new JShellParserImplTokenManager(stream("a\tb"));
        assertEquals(WORD, tab.getNextToken().kind);
        TokenMgrError error = assertThrows(TokenMgrError.class, tab::getNextToken);
        assertTrue(error.getMessage().contains("line 1, column 2"), error.getMessage());

        // The open string starts at 2:1 and "b" is at 2:3, so the error is placed at column 4, one
        // past the last character, where input ends.
        JShellParserImplTokenManager unterminated = new JShellParserImplTokenManager(stream("x\n\"ab"));
        error = assertThrows(TokenMgrError.class, () -> positions(unterminated));
        assertTrue(error.getMessage().contains("line 2, column 4"), error.getMessage());
    }

    @Test
    void startsAgainOnReInitAndKeepsItsStateOnAnUnknownOne() {
        // After ReInit the new stream's first token is again at 1:1.
        JShellParserImplTokenManager lexer = new JShellParserImplTokenManager(stream("a\nb"));
        assertEquals(List.of(WORD + " a 1:1-1:1", NEWLINE + " \n 1:2-1:2", WORD + " b 2:1-2:1"), positions(lexer));
        lexer.ReInit(stream("c"));
        assertEquals(List.of(WORD + " c 1:1-1:1"), positions(lexer));

        // The rejected switch must leave the lexer usable, which the next ReInit and the ELSE
        // token check.
        TokenMgrError error = assertThrows(TokenMgrError.class, () -> lexer.SwitchTo(1));
        assertEquals(TokenMgrError.INVALID_LEXICAL_STATE, error.errorCode);
        lexer.ReInit(stream("else"));
        assertEquals(List.of(ELSE + " else 1:1-1:4"), positions(lexer));
    }

    @Test
    void takesTheLongestMatchAndFallsBackToAWord() {
        // "elsewhere" and "iffy" are longer matches than the keywords, so they are words, while
        // "else;" splits because ";" ends a word.
        assertEquals(List.of(WORD + " els", ELSE + " else", WORD + " elsewhere", WORD + " iffy", IF + " if",
                ELSE + " else", SEMICOLON + " ;"), lex("els else elsewhere iffy if else;"));
    }

    @Test
    void tellsTheRedirectionsApart() {
        // "&1>>" is one APPEND_ALL, but "&1>" yields AMPERSAND then REDIRECT "1>"; "1>>2" is one
        // REDIRECT.
        assertEquals(List.of(AMPERSAND_LT + " &<", APPEND_ALL + " &>>", APPEND_ALL + " &1>>", APPEND_ERR + " &2>>",
                REDIRECT + " 2>", REDIRECT + " >&", REDIRECT + " 1>>2", REDIRECT + " &>", REDIRECT_ERR + " &2>",
                GT + " >", DOUBLE_GT + " >>", GE + " >=", AMPERSAND + " &", AND + " &&", AMPERSAND + " &",
                REDIRECT + " 1>"), lex("&< &>> &1>> &2>> 2> >& 1>>2 &> &2> > >> >= & && &1>"));
    }

    @Test
    void tellsWordsFromTheOperatorsTheyStartWith() {
        // "=a" splits into ASSIGN and a word while "a=b" stays one word; "==" is two ASSIGN
        // tokens, as only "==>" forms ARROW.
        assertEquals(List.of(AT + " @", DOUBLE_AT + " @@", WORD + " @x", WORD + " $x", ASSIGN + " =", WORD + " a",
                WORD + " a=b", ARROW + " ==>", ASSIGN + " =", ASSIGN + " ="), lex("@ @@ @x $x =a a=b ==> =="));
    }
}
