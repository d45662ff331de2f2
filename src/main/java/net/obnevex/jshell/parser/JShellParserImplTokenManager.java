/*
 * Splits a character stream into tokens for the parser, keeping the longest match it can find.
 * getNextToken starts each token and runs jjMoveStringLiteralDfa0_0, then its successors for later
 * positions, to follow fixed literal spellings one character at a time. It falls back into the
 * state machine in jjMoveNfa_0 for patterns that have no fixed spelling. Both paths report through
 * the shared fields jjmatchedKind and jjmatchedPos, which getNextToken uses to push back surplus
 * characters and build the Token. A mask of candidate kinds, where bit k stands for kind k,
 * travels through the literal path and shrinks as characters rule candidates out.
 */
package net.obnevex.jshell.parser;

import java.io.PrintStream;

public class JShellParserImplTokenManager implements JShellParserImplConstants {
    /**
     * Output stream kept for diagnostics; defaults to standard output and is replaced through
     * setDebugStream.
     */
    public  PrintStream debugStream = System.out;

    public  void setDebugStream(PrintStream ds) {
        debugStream = ds;
    }

    /**
     * Called when the literal path stops at position pos with candidate kinds active0 still open;
     * returns the state-machine state to resume in, or -1 for none. When it resumes toward kind 43
     * it may also record kind 43 at this position, so the partial text still counts as a match.
     * Example: with bits 2 through 8 (mask 0x1fc) open after the first character, it records kind
     * 43 at position 0 and resumes in state 38.
     */
    private  final int jjStopStringLiteralDfa_0(int pos, long active0) {
        switch (pos) {
            case 0:
                // Of the position 0 sets, only 0x1fc and 0x60000000 record kind 43; the other sets
                // only choose the state to resume in.
                if ((active0 & 0x1c00000L) != 0L) {
                    return 2;
                }
                if ((active0 & 0xc000L) != 0L) {
                    return 38;
                }

                if ((active0 & 0x1fcL) != 0L) {
                    jjmatchedKind = 43;
                    return 38;
                }
                if ((active0 & 0x2a00001800L) != 0L) {
                    return 45;
                }
                if ((active0 & 0x60000000L) != 0L) {
                    jjmatchedKind = 43;
                    return 32;
                }
                return -1;
            case 1:

                if ((active0 & 0x8008L) != 0L) {
                    return 38;
                }
                if ((active0 & 0x1f4L) != 0L) {
                    // Overwrites only when nothing is yet recorded for position 1, so a kind
                    // already set there by the literal path is kept.
                    if (jjmatchedPos != 1) {
                        jjmatchedKind = 43;
                        jjmatchedPos = 1;
                    }
                    return 38;
                }
                if ((active0 & 0x800000L) != 0L) {
                    return 47;
                }
                return -1;
            case 2:

                if ((active0 & 0x1f4L) != 0L) {
                    if (jjmatchedPos != 2) {
                        jjmatchedKind = 43;
                        jjmatchedPos = 2;
                    }
                    return 38;
                }
                return -1;
            case 3:

                // Mask 0x164 records kind 43 at position 3, while mask 0x90 (kinds 4 and 7)
                // resumes in state 38 without recording anything.
                if ((active0 & 0x164L) != 0L) {
                    jjmatchedKind = 43;
                    jjmatchedPos = 3;
                    return 38;
                }
                if ((active0 & 0x90L) != 0L) {
                    return 38;
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Resumes in the state machine after the literal path fails; the state chosen for position pos
     * runs from the next position, pos + 1.
     */
    private  final int jjStartNfa_0(int pos, long active0) {
        return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0), pos + 1);
    }

    /**
     * Records a finished literal match of kind ending at position pos and returns pos + 1, the
     * count of characters consumed, which reaches getNextToken as curPos.
     */
    private  int jjStopAtPos(int pos, int kind) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        return pos + 1;
    }

    /**
     * Dispatches on the first character of a token. Cases that set jjmatchedKind before descending
     * already accept the one-character literal, so that kind stands if no longer literal follows;
     * the mask passed on holds the kinds that could still match with more characters. Example:
     * code 38 records kind 11 and passes bits 12, 33, 35 and 37 on. Characters with no case go
     * straight to state 5 at position 0.
     */
    private  int jjMoveStringLiteralDfa0_0() {
        switch (curChar) {
            case 10:
                return jjStopAtPos(0, 38);
            case 32:
                return jjStopAtPos(0, 1);
            case 36:
                // Code 36 on its own is no literal, so nothing is recorded and only kinds 29 and
                // 30 stay open.
                return jjMoveStringLiteralDfa1_0(0x60000000L);
            case 38:
                jjmatchedKind = 11;
                return jjMoveStringLiteralDfa1_0(0x2a00001000L);
            case 40:
                jjmatchedKind = 27;
                return jjMoveStringLiteralDfa1_0(0x10000000L);
            case 41:
                jjmatchedKind = 31;
                return jjMoveStringLiteralDfa1_0(0x100000000L);
            case 59:
                return jjStopAtPos(0, 10);
            case 60:
                jjmatchedKind = 19;
                return jjMoveStringLiteralDfa1_0(0x300000L);
            case 61:
                jjmatchedKind = 9;
                return jjMoveStringLiteralDfa1_0(0x2000L);
            case 62:
                jjmatchedKind = 22;
                return jjMoveStringLiteralDfa1_0(0x1800000L);
            case 64:
                jjmatchedKind = 14;
                return jjMoveStringLiteralDfa1_0(0x8000L);
            case 96:
                return jjStopAtPos(0, 39);
            case 98:
                return jjMoveStringLiteralDfa1_0(0x40L);
            case 101:
                return jjMoveStringLiteralDfa1_0(0x10L);
            case 103:
                return jjMoveStringLiteralDfa1_0(0x80L);
            case 105:
                return jjMoveStringLiteralDfa1_0(0x8L);
            case 108:
                return jjMoveStringLiteralDfa1_0(0x100L);
            case 117:
                return jjMoveStringLiteralDfa1_0(0x4L);
            case 119:
                return jjMoveStringLiteralDfa1_0(0x20L);
            case 123:
                return jjStopAtPos(0, 25);
            case 124:
                jjmatchedKind = 16;
                return jjMoveStringLiteralDfa1_0(0x60000L);
            case 125:
                return jjStopAtPos(0, 26);
            default:
                return jjMoveNfa_0(5, 0);
        }
    }

    /**
     * Reads the second character and narrows the candidates in active0. A case returning
     * jjStopAtPos ends a literal outright; cases calling jjMoveStringLiteralDfa2_0 pass the bits
     * that may continue; any character matching no candidate falls through to the state machine
     * from position 0.
     */
    private  int jjMoveStringLiteralDfa1_0(long active0) {
        try {
            curChar = input_stream.readChar();
        } catch (java.io.IOException e) {
            jjStopStringLiteralDfa_0(0, active0);
            return 1;
        }
        switch (curChar) {
            case 38:
                if ((active0 & 0x1000L) != 0L) {
                    return jjStopAtPos(1, 12);
                } else if ((active0 & 0x20000L) != 0L) {
                    return jjStopAtPos(1, 17);
                }
                break;
            case 40:
                // Code 40 completes kind 28 at once when it is open; otherwise kind 29 is recorded
                // at position 1 and the search goes on for kind 30, one character longer.
                if ((active0 & 0x10000000L) != 0L) {
                    return jjStopAtPos(1, 28);
                } else if ((active0 & 0x20000000L) != 0L) {
                    jjmatchedKind = 29;
                    jjmatchedPos = 1;
                }
                return jjMoveStringLiteralDfa2_0(active0, 0x40000000L);

            case 41:
                if ((active0 & 0x100000000L) != 0L) {
                    return jjStopAtPos(1, 32);
                }
                break;
            case 50:
                // Code 50 continues only kinds 35 and 37 (mask 0x2800000000); nothing is recorded,
                // since no candidate ends on this character.
                return jjMoveStringLiteralDfa2_0(active0, 0x2800000000L);

            case 60:
                if ((active0 & 0x100000L) != 0L) {
                    return jjStopAtPos(1, 20);
                } else if ((active0 & 0x200000000L) != 0L) {
                    return jjStopAtPos(1, 33);
                }
                break;
            case 61:
                if ((active0 & 0x200000L) != 0L) {
                    return jjStopAtPos(1, 21);
                } else if ((active0 & 0x1000000L) != 0L) {
                    return jjStopAtPos(1, 24);
                }
                // Reached when neither kind 21 nor kind 24 applies; only kind 13 can still
                // continue past this character.
                return jjMoveStringLiteralDfa2_0(active0, 0x2000L);

            case 62:
                if ((active0 & 0x800000L) != 0L) {
                    // Kind 23 is recorded, and the state machine is then entered at state 47 so
                    // that a longer match starting with the same two characters can still replace
                    // it.
                    return jjStartNfaWithStates_0(1, 23, 47);
                }
                break;
            case 64:
                if ((active0 & 0x8000L) != 0L) {
                    return jjStartNfaWithStates_0(1, 15, 38);
                }
                break;
            case 97:
                return jjMoveStringLiteralDfa2_0(active0, 0x100L);

            case 102:
                if ((active0 & 0x8L) != 0L) {
                    // Kind 3 matches after two characters; if the third character is accepted by
                    // state 38, the state machine records kind 43 at position 2 and the longer
                    // match replaces kind 3.
                    return jjStartNfaWithStates_0(1, 3, 38);
                }
                break;
            case 104:
                return jjMoveStringLiteralDfa2_0(active0, 0x20L);

            case 108:
                return jjMoveStringLiteralDfa2_0(active0, 0x10L);

            case 111:
                return jjMoveStringLiteralDfa2_0(active0, 0x80L);

            case 114:
                return jjMoveStringLiteralDfa2_0(active0, 0x40L);

            case 115:
                return jjMoveStringLiteralDfa2_0(active0, 0x4L);

            case 124:
                if ((active0 & 0x40000L) != 0L) {
                    return jjStopAtPos(1, 18);
                }
                break;
            default:
                break;
        }
        // Nothing continued a literal, so the state machine resumes with the candidate set held
        // before this character.
        return jjStartNfa_0(0, active0);
    }

    /**
     * Keeps only the candidates present both in the earlier set old0 and in the set this step can
     * continue; if that intersection is empty, the state machine takes over with the old set.
     * Example: old0 = 0x1f4 and active0 = 0x100 leave 0x100, so only kind 8 goes on.
     */
    private  int jjMoveStringLiteralDfa2_0(long old0, long active0) {
        if (((active0 &= old0)) == 0L) {
            return jjStartNfa_0(0, old0);
        }
        try {
            curChar = input_stream.readChar();
        } catch (java.io.IOException e) {
            jjStopStringLiteralDfa_0(1, active0);
            return 2;
        }
        switch (curChar) {
            case 40:
                if ((active0 & 0x40000000L) != 0L) {
                    return jjStopAtPos(2, 30);
                }
                break;
            case 62:
                if ((active0 & 0x2000L) != 0L) {
                    return jjStopAtPos(2, 13);
                } else if ((active0 & 0x2000000000L) != 0L) {
                    jjmatchedKind = 37;
                    jjmatchedPos = 2;
                }
                return jjMoveStringLiteralDfa3_0(active0, 0x800000000L);

            case 98:
                return jjMoveStringLiteralDfa3_0(active0, 0x100L);

            case 101:
                return jjMoveStringLiteralDfa3_0(active0, 0x40L);

            case 105:
                // Mask 0x24 keeps both kinds 2 and 5, which share this third character.
                return jjMoveStringLiteralDfa3_0(active0, 0x24L);

            case 115:
                return jjMoveStringLiteralDfa3_0(active0, 0x10L);

            case 116:
                return jjMoveStringLiteralDfa3_0(active0, 0x80L);

            default:
                break;
        }
        return jjStartNfa_0(1, active0);
    }

    private  int jjMoveStringLiteralDfa3_0(long old0, long active0) {
        if (((active0 &= old0)) == 0L) {
            return jjStartNfa_0(1, old0);
        }
        try {
            curChar = input_stream.readChar();
        } catch (java.io.IOException e) {
            jjStopStringLiteralDfa_0(2, active0);
            return 3;
        }
        switch (curChar) {
            case 62:
                if ((active0 & 0x800000000L) != 0L) {
                    return jjStopAtPos(3, 35);
                }
                break;
            case 97:
                return jjMoveStringLiteralDfa4_0(active0, 0x40L);

            case 101:
                // Kind 4 completes on this character; otherwise the same character may still
                // continue kind 8.
                if ((active0 & 0x10L) != 0L) {
                    return jjStartNfaWithStates_0(3, 4, 38);
                }
                return jjMoveStringLiteralDfa4_0(active0, 0x100L);

            case 108:
                return jjMoveStringLiteralDfa4_0(active0, 0x20L);

            case 110:
                return jjMoveStringLiteralDfa4_0(active0, 0x4L);

            case 111:
                if ((active0 & 0x80L) != 0L) {
                    return jjStartNfaWithStates_0(3, 7, 38);
                }
                break;
            default:
                break;
        }
        return jjStartNfa_0(2, active0);
    }

    /**
     * Last literal step, reading the fifth character; each case either completes a kind and enters
     * state 38, or falls back to the state machine.
     */
    private  int jjMoveStringLiteralDfa4_0(long old0, long active0) {
        if (((active0 &= old0)) == 0L) {
            return jjStartNfa_0(2, old0);
        }
        try {
            curChar = input_stream.readChar();
        } catch (java.io.IOException e) {
            jjStopStringLiteralDfa_0(3, active0);
            return 4;
        }
        switch (curChar) {
            case 101:
                if ((active0 & 0x20L) != 0L) {
                    return jjStartNfaWithStates_0(4, 5, 38);
                }
                break;
            case 103:
                if ((active0 & 0x4L) != 0L) {
                    return jjStartNfaWithStates_0(4, 2, 38);
                }
                break;
            case 107:
                if ((active0 & 0x40L) != 0L) {
                    return jjStartNfaWithStates_0(4, 6, 38);
                }
                break;
            case 108:
                if ((active0 & 0x100L) != 0L) {
                    return jjStartNfaWithStates_0(4, 8, 38);
                }
                break;
            default:
                break;
        }
        return jjStartNfa_0(3, active0);
    }

    /**
     * Records kind ending at pos as the best match, then reads one more character and runs the
     * state machine from state, which replaces the record only if it reaches a longer match. At
     * end of input the literal stands and pos + 1 characters are reported consumed.
     */
    private  int jjStartNfaWithStates_0(int pos, int kind, int state) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        try {
            curChar = input_stream.readChar();
        } catch (java.io.IOException e) {
            return pos + 1;
        }
        return jjMoveNfa_0(state, pos + 1);
    }

    /**
     * Membership table for characters at 128 and above: (curChar & 0xff) >> 6 picks a word and
     * curChar & 077 picks a bit, so only the low byte counts. Example: low byte 233 gives index 3,
     * a set word, and is accepted; low byte 0 gives index 0 and is rejected.
     */
    static final long[] jjbitVec0 = {
            0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
    };

    /**
     * Runs the state machine from startState with curPos characters consumed, one character per
     * round, and returns the count consumed. jjstateSet holds two halves of 47 slots: the current
     * round's states sit in one half while the next round's are written into the other. Where a
     * branch checks kind > n, the lower kind wins within a round. The round's kind is written to
     * jjmatchedKind and jjmatchedPos at its end, so a later round with a match overrides an
     * earlier one.
     */
    private  int jjMoveNfa_0(int startState, int curPos) {
        int startsAt = 0;
        jjnewStateCnt = 47;
        int i = 1;
        jjstateSet[0] = startState;
        int kind = Integer.MAX_VALUE;
        for (; ; ) {
            // jjround stamps which states were added this round; resetting before it reaches the
            // maximum keeps an old stamp from equalling a new round's value.
            if (++jjround == Integer.MAX_VALUE) {
                ReInitRounds();
            }
            // Characters below 64 test bit curChar of each mask; the next branch tests bit curChar
            // - 64 for 64 to 127, and the last uses jjbitVec0 for the rest.
            if (curChar < 64) {
                long l = 1L << curChar;

                do {

                    // Takes states from the current half, working down from i to startsAt.
                    switch (jjstateSet[--i]) {
                        // State 5 starts a token that has no literal prefix; a character can take
                        // one branch of each of the two if-chains below, so it may open more than
                        // one pattern at once.
                        case 5:
                            if ((0x87fffc38ffffd9ffL & l) != 0L) {
                                if (kind > 43) {
                                    kind = 43;
                                }
                                // jjCheckNAdd queues state 38 for the next round only once,
                                // however many states lead to it.
                                jjCheckNAdd(38);
                            } else if (curChar == 38) {
                                jjAddStates(3, 4);
                            } else if (curChar == 39) {
                                // jjCheckNAddStates(5, 7) queues jjnextStates[5] through [7],
                                // which are states 20, 21 and 23.
                                jjCheckNAddStates(5, 7);
                            } else if (curChar == 34) {
                                // Range 8 to 10 yields states 7, 8 and 10, the loop that ends in
                                // kind 40.
                                jjCheckNAddStates(8, 10);
                            } else if (curChar == 62) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                                // Range 0 to 2 yields states 2, 3 and 4, which carry kind 36
                                // onward.
                                jjCheckNAddStates(0, 2);
                            }
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(0, 1);
                            } else if (curChar == 35) {
                                jjCheckNAddTwoStates(40, 41);
                            } else if (curChar == 36) {
                                // State 32 is written without the duplicate check; from there name
                                // characters continue, or code 123 opens states 33 to 35.
                                jjstateSet[jjnewStateCnt++] = 32;
                            } else if (curChar == 38) {
                                jjCheckNAdd(1);
                            }
                            break;
                        case 0:
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddTwoStates(0, 1);
                            }
                            break;
                        case 1:
                            if (curChar != 62) {
                                break;
                            }
                            if (kind > 36) {
                                kind = 36;
                            }
                            jjCheckNAddStates(0, 2);
                            break;
                        case 2:
                            if ((0xff000000000000L & l) != 0L) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                                jjCheckNAdd(3);
                            } else if (curChar == 38) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                            } else if (curChar == 62) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                                jjCheckNAddTwoStates(3, 4);
                            }
                            break;
                        case 3:
                            if ((0xff000000000000L & l) == 0L) {
                                break;
                            }
                            if (kind > 36) {
                                kind = 36;
                            }
                            jjCheckNAdd(3);
                            break;
                        case 4:
                            if (curChar == 38 && kind > 36) {
                                kind = 36;
                            }
                            break;
                        case 6:
                            if (curChar == 34) {
                                jjCheckNAddStates(8, 10);
                            }
                            break;
                        case 7:
                            if ((0xfffffffbffffdbffL & l) != 0L) {
                                jjCheckNAddStates(8, 10);
                            }
                            break;
                        case 9:
                            if ((0x8000008400000000L & l) != 0L) {
                                jjCheckNAddStates(8, 10);
                            }
                            break;
                        // Code 34 seen in state 10 ends the loop of states 7, 8 and 10 with kind
                        // 40.
                        case 10:
                            if (curChar == 34 && kind > 40) {
                                kind = 40;
                            }
                            break;
                        case 11:
                            // States 11 to 18 are reached after code 92 in state 8; each returns
                            // to states 7, 8 and 10 once its own run of characters ends.
                            if (curChar == 48) {
                                jjCheckNAddStates(11, 14);
                            }
                            break;
                        case 12:
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddStates(11, 14);
                            }
                            break;
                        case 13:
                            if ((0x3fe000000000000L & l) != 0L) {
                                jjCheckNAddStates(15, 18);
                            }
                            break;
                        case 14:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(15, 18);
                            }
                            break;
                        case 15:
                            if (curChar == 48) {
                                jjAddStates(19, 20);
                            }
                            break;
                        case 17:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(21, 24);
                            }
                            break;
                        case 19:
                            if (curChar == 39) {
                                jjCheckNAddStates(5, 7);
                            }
                            break;
                        case 20:
                            if ((0xffffff7fffffdbffL & l) != 0L) {
                                jjCheckNAddStates(5, 7);
                            }
                            break;
                        case 22:
                            if ((0x8000008400000000L & l) != 0L) {
                                jjCheckNAddStates(5, 7);
                            }
                            break;
                        case 23:
                            // Code 39 in state 23 ends the loop of states 20, 21 and 23 with kind
                            // 41.
                            if (curChar == 39 && kind > 41) {
                                kind = 41;
                            }
                            break;
                        case 24:
                            if (curChar == 48) {
                                jjCheckNAddStates(25, 28);
                            }
                            break;
                        case 25:
                            if ((0xff000000000000L & l) != 0L) {
                                jjCheckNAddStates(25, 28);
                            }
                            break;
                        case 26:
                            if ((0x3fe000000000000L & l) != 0L) {
                                jjCheckNAddStates(29, 32);
                            }
                            break;
                        case 27:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(29, 32);
                            }
                            break;
                        case 28:
                            if (curChar == 48) {
                                jjAddStates(33, 34);
                            }
                            break;
                        case 30:
                            if ((0x3ff000000000000L & l) != 0L) {
                                jjCheckNAddStates(35, 38);
                            }
                            break;
                        // States 32 and 38 share the test for characters below 64; they differ
                        // only above 63, where state 32 can also take code 123.
                        case 32:
                        case 38:
                            // State 38 re-adds itself, so each further accepted character extends
                            // kind 43 by one round.
                            if ((0xa7fffc38ffffd9ffL & l) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 34:
                            if ((0x3ff400000000000L & l) != 0L) {
                                jjAddStates(39, 40);
                            }
                            break;
                        case 36:
                            if (curChar == 36) {
                                jjstateSet[jjnewStateCnt++] = 32;
                            }
                            break;
                        case 37:
                            if ((0x87fffc38ffffd9ffL & l) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 39:
                            if (curChar == 35) {
                                jjCheckNAddTwoStates(40, 41);
                            }
                            break;
                        case 40:
                            // State 40 accepts any character below 64 except code 10 and loops
                            // with state 41.
                            if ((0xfffffffffffffbffL & l) != 0L) {
                                jjCheckNAddTwoStates(40, 41);
                            }
                            break;
                        case 41:
                            // Code 10 in state 41 ends kind 44, which getNextToken drops instead
                            // of returning.
                            if (curChar == 10) {
                                kind = 44;
                            }
                            break;
                        case 42:
                            if (curChar == 38) {
                                jjAddStates(3, 4);
                            }
                            break;
                        case 43:
                            if (curChar == 62 && kind > 34) {
                                kind = 34;
                            }
                            break;
                        case 44:
                            if (curChar == 62) {
                                jjCheckNAdd(43);
                            }
                            break;
                        // The literal path resumes here after a first character of code 38; code
                        // 62 leads into the kind 36 states 2, 3 and 4 and into state 43, while
                        // code 49 leads to state 44, which also leads to state 43.
                        case 45:
                            if (curChar == 62) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                                jjCheckNAddStates(0, 2);
                            } else if (curChar == 49) {
                                jjstateSet[jjnewStateCnt++] = 44;
                            }
                            if (curChar == 62) {
                                jjCheckNAdd(43);
                            }
                            break;
                        case 46:
                            if (curChar == 62) {
                                jjCheckNAdd(43);
                            }
                            break;
                        // State 47 is entered after kind 23 matches; a character in mask
                        // 0xff000000000000L or code 38 extends the match to kind 36.
                        case 47:
                            if ((0xff000000000000L & l) != 0L) {
                                if (kind > 36) {
                                    kind = 36;
                                }
                                jjCheckNAdd(3);
                            } else if (curChar == 38 && kind > 36) {
                                kind = 36;
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128) {
                // For 64 to 127 the bit index is curChar & 077, that is curChar - 64.
                long l = 1L << (curChar & 077);

                do {

                    switch (jjstateSet[--i]) {
                        case 5:
                            if ((0xc7fffffec7ffffffL & l) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 7:
                            if ((0xffffffffefffffffL & l) != 0L) {
                                jjCheckNAddStates(8, 10);
                            }
                            break;
                        case 8:
                            if (curChar == 92) {
                                jjAddStates(41, 44);
                            }
                            break;
                        case 9:
                            if ((0x54404610000000L & l) != 0L) {
                                jjCheckNAddStates(8, 10);
                            }
                            break;
                        case 16:
                            if (curChar == 120) {
                                jjCheckNAdd(17);
                            }
                            break;
                        // Hex-style runs in state 17 keep looping through jjnextStates[21..24],
                        // states 7, 8, 17 and 10.
                        case 17:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddStates(21, 24);
                            }
                            break;
                        case 18:
                            if (curChar == 88) {
                                jjCheckNAdd(17);
                            }
                            break;
                        case 20:
                            if ((0xffffffffefffffffL & l) != 0L) {
                                jjCheckNAddStates(5, 7);
                            }
                            break;
                        case 21:
                            if (curChar == 92) {
                                jjAddStates(45, 48);
                            }
                            break;
                        case 22:
                            if ((0x54404610000000L & l) != 0L) {
                                jjCheckNAddStates(5, 7);
                            }
                            break;
                        case 29:
                            if (curChar == 120) {
                                jjCheckNAdd(30);
                            }
                            break;
                        case 30:
                            if ((0x7e0000007eL & l) != 0L) {
                                jjCheckNAddStates(35, 38);
                            }
                            break;
                        case 31:
                            if (curChar == 88) {
                                jjCheckNAdd(30);
                            }
                            break;
                        // From state 32, code 123 opens state 33; states 33 and 34 then loop until
                        // code 125 in state 35 ends kind 42.
                        case 32:
                            if ((0xc7fffffec7ffffffL & l) != 0L) {
                                if (kind > 43) {
                                    kind = 43;
                                }
                                jjCheckNAdd(38);
                            } else if (curChar == 123) {
                                jjstateSet[jjnewStateCnt++] = 33;
                            }
                            break;
                        case 33:
                            if ((0x7fffffe07fffffeL & l) != 0L) {
                                jjCheckNAddTwoStates(34, 35);
                            }
                            break;
                        case 34:
                            if ((0x7fffffe87fffffeL & l) != 0L) {
                                jjCheckNAddTwoStates(34, 35);
                            }
                            break;
                        case 35:
                            if (curChar == 125 && kind > 42) {
                                kind = 42;
                            }
                            break;
                        case 38:
                            if ((0xc7fffffec7ffffffL & l) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 40:
                            // State 40 accepts every character from 64 to 127.
                            jjAddStates(49, 50);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else {
                // Only the low byte of curChar chooses the table word and bit; see jjbitVec0.
                int i2 = (curChar & 0xff) >> 6;
                long l2 = 1L << (curChar & 077);
                do {

                    switch (jjstateSet[--i]) {
                        case 5:
                            if ((jjbitVec0[i2] & l2) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 7:
                            if ((jjbitVec0[i2] & l2) != 0L) {
                                jjAddStates(8, 10);
                            }
                            break;
                        case 20:
                            if ((jjbitVec0[i2] & l2) != 0L) {
                                jjAddStates(5, 7);
                            }
                            break;
                        case 32:
                        case 38:
                            if ((jjbitVec0[i2] & l2) == 0L) {
                                break;
                            }
                            if (kind > 43) {
                                kind = 43;
                            }
                            jjCheckNAdd(38);
                            break;
                        case 40:
                            if ((jjbitVec0[i2] & l2) != 0L) {
                                jjAddStates(49, 50);
                            }
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            // Records the round's best kind as the match ending at curPos, then resets kind for
            // the next round.
            if (kind != Integer.MAX_VALUE) {
                jjmatchedKind = kind;
                jjmatchedPos = curPos;
                kind = Integer.MAX_VALUE;
            }
            ++curPos;
            // Swaps halves: i takes the fill mark of the new half, jjnewStateCnt restarts at the
            // old half's base and startsAt moves to the new base. Example: first round, startsAt
            // 0, new states written at 47 and 48, so i = 49, jjnewStateCnt = 0 and startsAt = 47;
            // the loop goes on. If a round adds nothing, i equals the new startsAt and the run
            // ends.
            if ((i = jjnewStateCnt) == (startsAt = 47 - (jjnewStateCnt = startsAt))) {
                return curPos;
            }
            try {
                curChar = input_stream.readChar();
            } catch (java.io.IOException e) {
                // End of input stops the run; the last recorded match stands.
                return curPos;
            }
        }
    }

    /**
     * Flat table of successor lists; each jjAddStates or jjCheckNAddStates call names an inclusive
     * index range into it. Example: range 39 to 40 yields states 34 and 35, and 41 to 44 yields 9,
     * 11, 13 and 15.
     */
    static final int[] jjnextStates = {
            2, 3, 4, 45, 46, 20, 21, 23, 7, 8, 10, 7, 8, 12, 10, 7,
            8, 14, 10, 16, 18, 7, 8, 17, 10, 20, 21, 25, 23, 20, 21, 27,
            23, 29, 31, 20, 21, 30, 23, 34, 35, 9, 11, 13, 15, 22, 24, 26,
            28, 40, 41,
    };

    /**
     * Fixed image for each token kind, indexed by kind; a null entry means the kind has no fixed
     * spelling, and jjFillToken takes its text from the input.
     */
    public static final String[] jjstrLiteralImages = {
            "", "\40", "\165\163\151\156\147", "\151\146", "\145\154\163\145",
            "\167\150\151\154\145", "\142\162\145\141\153", "\147\157\164\157", "\154\141\142\145\154", "\75",
            "\73", "\46", "\46\46", "\75\75\76", "\100", "\100\100", "\174", "\174\46", "\174\174", "\74", "\74\74",
            "\74\75", "\76", "\76\76", "\76\75", "\173", "\175", "\50", "\50\50", "\44\50", "\44\50\50", "\51",
            "\51\51", "\46\74", null, "\46\62\76\76", null, "\46\62\76", "\12", "\u0060", null, null, null, null, null,
    };

    /**
     * Builds the Token for jjmatchedKind from the fixed image when there is one, else from the
     * stream's text, and copies the begin and end line and column from the stream.
     */
    protected Token jjFillToken() {
        String im = jjstrLiteralImages[jjmatchedKind];
        String curTokenImage = (im == null) ? input_stream.GetImage() : im;
        Token t = Token.newToken(jjmatchedKind, curTokenImage);

        t.beginLine = input_stream.getBeginLine();
        t.endLine = input_stream.getEndLine();
        t.beginColumn = input_stream.getBeginColumn();
        t.endColumn = input_stream.getEndColumn();

        return t;
    }

    /**
     * Only lexical state 0 exists, so both values stay 0.
     */
    int curLexState = 0;
    int defaultLexState = 0;
    /**
     * Write index in jjstateSet for the next round's states.
     */
    int jjnewStateCnt;
    /**
     * Round counter that jjCheckNAdd stamps into jjrounds.
     */
    int jjround;
    /**
     * Index of the last character of the best match so far, counted from 0.
     */
    int jjmatchedPos;
    /**
     * Kind of the best match so far; Integer.MAX_VALUE means none yet.
     */
    int jjmatchedKind;

    /**
     * Returns the next token, looping past matched kinds that jjtoToken does not mark. The literal
     * path and the state machine report how many characters they read (curPos) and where the best
     * match ends, and any characters read past that end are pushed back for the next call. If
     * nothing matched, it throws TokenMgrError with the position and text of the failure.
     */
    public  Token getNextToken() {
        int curPos = 0;

        EOFLoop:
        for (; ; ) {
            try {
                curChar = input_stream.BeginToken();
            } catch (java.io.IOException e) {

                // No character to start a token: a token of kind 0 is returned in place of one
                // read from input.
                jjmatchedKind = 0;
                jjmatchedPos = -1;
                return jjFillToken();
            }

            jjmatchedKind = Integer.MAX_VALUE;
            jjmatchedPos = 0;
            curPos = jjMoveStringLiteralDfa0_0();
            if (jjmatchedKind != Integer.MAX_VALUE) {
                // curPos characters were read but the match ends at index jjmatchedPos, so the
                // surplus goes back to the stream. Example: curPos 4 and jjmatchedPos 1 back up 2
                // characters.
                if (jjmatchedPos + 1 < curPos) {
                    input_stream.backup(curPos - jjmatchedPos - 1);
                }
                // jjtoToken has one bit per kind; a kind with its bit clear, such as 44, is
                // dropped and matching starts over at the next character.
                if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L) {
                    return jjFillToken();
                } else {

                    continue EOFLoop;
                }
            }
            // No kind matched: the error report needs the position and the text read so far.
            int error_line = input_stream.getEndLine();
            int error_column = input_stream.getEndColumn();
            String error_after = null;
            boolean EOFSeen = false;
            // Probes one more character to learn whether the failure happened at end of input; the
            // read is undone at once.
            try {
                input_stream.readChar();
                input_stream.backup(1);
            } catch (java.io.IOException e1) {
                EOFSeen = true;
                error_after = curPos <= 1 ? "" : input_stream.GetImage();
                // At end of input the reported column moves past the last character, or to the
                // start of the next line when that character was a line break.
                if (curChar == '\n' || curChar == '\r') {
                    error_line++;
                    error_column = 0;
                } else
                    error_column++;
            }
            // error_after is empty when at most one character was read.
            if (!EOFSeen) {
                input_stream.backup(1);
                error_after = curPos <= 1 ? "" : input_stream.GetImage();
            }
            throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
        }
    }

    /**
     * Queues state for the next round unless it was already queued this round, using jjrounds as a
     * per-state stamp.
     */
    private  void jjCheckNAdd(int state) {
        if (jjrounds[state] != jjround) {
            jjstateSet[jjnewStateCnt++] = state;
            jjrounds[state] = jjround;
        }
    }

    /**
     * Queues jjnextStates[start] through jjnextStates[end] inclusive, without the duplicate check.
     */
    private  void jjAddStates(int start, int end) {
        do {
            jjstateSet[jjnewStateCnt++] = jjnextStates[start];
        } while (start++ != end);
    }

    private  void jjCheckNAddTwoStates(int state1, int state2) {
        jjCheckNAdd(state1);
        jjCheckNAdd(state2);
    }

    /**
     * Same range as jjAddStates, but each state goes through jjCheckNAdd.
     */
    private  void jjCheckNAddStates(int start, int end) {
        do {
            jjCheckNAdd(jjnextStates[start]);
        } while (start++ != end);
    }

    public JShellParserImplTokenManager(SimpleCharStream stream) {


        input_stream = stream;
    }

    /**
     * Initializes through ReInit, then selects the lexical state; any value other than 0 throws.
     */
    public JShellParserImplTokenManager(SimpleCharStream stream, int lexState) {
        ReInit(stream);
        SwitchTo(lexState);
    }

    /**
     * Reuses this instance on a new stream, clearing match state and resetting the round stamps.
     */
    public  void ReInit(SimpleCharStream stream) {
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curLexState = defaultLexState;
        input_stream = stream;
        ReInitRounds();
    }

    /**
     * Every stamp starts one below jjround's starting value, so no state counts as queued until
     * jjCheckNAdd marks it.
     */
    private  void ReInitRounds() {
        int i;
        jjround = Integer.MIN_VALUE + 1;
        for (i = 47; i-- > 0; ) {
            jjrounds[i] = Integer.MIN_VALUE;
        }
    }

    public  void ReInit(SimpleCharStream stream, int lexState) {
        ReInit(stream);
        SwitchTo(lexState);
    }

    /**
     * Any value other than 0 throws TokenMgrError and leaves curLexState unchanged.
     */
    public  void SwitchTo(int lexState) {
        if (lexState >= 1 || lexState < 0) {
            throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
        } else {
            curLexState = lexState;
        }
    }

    public static final String[] lexStateNames = {
            "DEFAULT",
    };
    /**
     * Bit k set means kind k is returned as a token; bits 0 through 43 are set.
     */
    static final long[] jjtoToken = {
            0xfffffffffffL,
    };
    /**
     * Bit 44 set: kind 44 is matched and then dropped.
     */
    static final long[] jjtoSkip = {
            0x100000000000L,
    };
    protected SimpleCharStream input_stream;
    /**
     * One round stamp per state-machine state, 47 in all.
     */
    private final int[] jjrounds = new int[47];
    /**
     * Two halves of 47 slots, one for the current round and one for the next; see jjMoveNfa_0.
     */
    private final int[] jjstateSet = new int[94];
    /**
     * Last character read; each matching method reads the next character into it before testing
     * it.
     */
    protected char curChar;
}
