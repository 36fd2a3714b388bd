/*
 * Models a response that inherits its common result fields from ResultData and nests its payload
 * two levels deep: returnData holds a code string and a VerifyResultBean. The result object
 * carries a judgment text, an int score, four int fields with the drop prefix, suggestion text, a
 * ResultLevelBean and a list of strings. Every class here only stores values, with no computation
 * or range checks. A caller must null-check returnData and then verifyResult before reading any
 * score, because either level may never have been set.
 */
package com.dorrefen.foreoasianapp.bean;

import java.util.List;

public class VerifySkinBean extends ResultData {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Held apart from verifycode; the two are set and read independently.
         */
        private VerifyResultBean verifyResult;
        private String verifycode;

        public String getVerifycode() {
            return verifycode;
        }

        public void setVerifycode(String verifycode) {
            this.verifycode = verifycode;
        }

        public VerifyResultBean getVerifyResult() {
            return verifyResult;
        }

        public void setVerifyResult(VerifyResultBean verifyResult) {
            this.verifyResult = verifyResult;
        }

        /**
         * Static nested class, so it can be created without an enclosing ReturnDataBean instance.
         */
        public static class VerifyResultBean {

            private String judgment;
            private int dropTB;
            /**
             * The primitive int fields score, dropTB, dropTF, dropRS and dropLS read 0 when never
             * set, so a 0 score cannot be told apart from a missing one.
             */
            private int score;
            private int dropTF;
            private int dropRS;
            private String suggestContent;
            private ResultLevelBean resultLevel;
            private int dropLS;
            /**
             * May be null when never set; the getter hands back the stored List itself rather than
             * a copy.
             */
            private List<String> suggestMask;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getDropTB() {
                return dropTB;
            }

            public void setDropTB(int dropTB) {
                this.dropTB = dropTB;
            }

            public String getJudgment() {
                return judgment;
            }

            public void setJudgment(String judgment) {
                this.judgment = judgment;
            }

            public String getSuggestContent() {
                return suggestContent;
            }

            public void setSuggestContent(String suggestContent) {
                this.suggestContent = suggestContent;
            }

            public int getDropLS() {
                return dropLS;
            }

            public void setDropLS(int dropLS) {
                this.dropLS = dropLS;
            }

            public ResultLevelBean getResultLevel() {
                return resultLevel;
            }

            public void setResultLevel(ResultLevelBean resultLevel) {
                this.resultLevel = resultLevel;
            }

            public int getDropTF() {
                return dropTF;
            }

            public void setDropTF(int dropTF) {
                this.dropTF = dropTF;
            }

            public int getDropRS() {
                return dropRS;
            }

            public void setDropRS(int dropRS) {
                this.dropRS = dropRS;
            }

            public List<String> getSuggestMask() {
                return suggestMask;
            }

            public void setSuggestMask(List<String> suggestMask) {
                this.suggestMask = suggestMask;
            }
        }
    }
}
