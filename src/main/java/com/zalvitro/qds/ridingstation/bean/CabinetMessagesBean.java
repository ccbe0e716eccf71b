/*
 * Holds one cabinet instruction record as five strings: creation time, completion time,
 * instruction name, instruction content and the response. The no-arg constructor leaves every
 * field null so it can be filled through setters, while the five-argument constructor sets all of
 * them in one call.
 */
package com.zalvitro.qds.ridingstation.bean;

public class CabinetMessagesBean {

    public CabinetMessagesBean() {
    }
    /**
     * Every parameter is a String, so swapping two arguments, such as the two times, still
     * compiles and silently stores wrong values.
     */
    public CabinetMessagesBean(String createTime, String completeTime, String instructionName, String instructionContent, String response) {
        this.createTime = createTime;
        this.completeTime = completeTime;
        this.instructionName = instructionName;
        this.instructionContent = instructionContent;
        this.response = response;
    }
    /**
     * Times are kept as the raw strings received; nothing here parses or checks their format.
     */
    private String createTime;
    private String completeTime;
    private String instructionName;
    private String instructionContent;
    private String response;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getInstructionName() {
        return instructionName;
    }

    public void setInstructionName(String instructionName) {
        this.instructionName = instructionName;
    }

    public String getInstructionContent() {
        return instructionContent;
    }

    public void setInstructionContent(String instructionContent) {
        this.instructionContent = instructionContent;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
