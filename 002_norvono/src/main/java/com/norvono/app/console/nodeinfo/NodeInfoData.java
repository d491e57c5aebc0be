package com.norvono.app.console.nodeinfo;

import java.math.BigDecimal;

/**
 * Provides a basic data bean to hold info about a node
 */
public class NodeInfoData {
    /**
     * Fields are protected and may be null; the no-argument constructor leaves every one null.
     */
    protected String group; 
    protected String name; 
    protected String queue; 
    protected String host; 
    protected String status; 
    /**
     * TPM and TPS are stored separately exactly as given; nothing in this bean derives one from
     * the other.
     */
    protected BigDecimal tpm; 
    protected BigDecimal tps;

    /**
     * Empty bean constructor
     */
    public NodeInfoData() {
        // Delegates so the full constructor stays the only place where all fields are assigned at
        // once.
        this(null, null, null, null, null, null, null);
    } // end NodeInfoData

    /**
     * Full bean constructor.
     * 
     * @param group
     *            - group to which the node belongs
     * @param name
     *            - friendly name for the node
     * @param queue
     *            - queue id for the node
     * @param host
     *            - the host where the node is running
     * @param status
     *            - the current node status
     * @param tpm
     *            - the transactions per minute being processed
     * @param tps
     *            - the transactions per second being processed
     */
    public NodeInfoData(String group, String name, String queue, String host, String status, BigDecimal tpm, BigDecimal tps) {
        super();
        this.group = group;
        this.name = name;
        this.queue = queue;
        this.host = host;
        this.status = status;
        this.tpm = tpm;
        this.tps = tps;
    } // end NodeInfoData

    /**
     * Returns the group
     * 
     * @return the group
     */
    public String getGroup() {
        return group;
    } // end getGroup

    /**
     * Returns the host
     * 
     * @return the host
     */
    public String getHost() {
        return host;
    } // end getHost

    /**
     * Returns the name
     * 
     * @return the name
     */
    public String getName() {
        return name;
    } // end getName

    /**
     * Returns the queue
     * 
     * @return the queue
     */
    public String getQueue() {
        return queue;
    } // end getQueue

    /**
     * Returns the status
     * 
     * @return the status
     */
    public String getStatus() {
        return status;
    } // end getStatus

    /**
     * Returns the transactions per minute
     * 
     * @return the TPM
     */
    public BigDecimal getTPM() {
        // BigDecimal is immutable, so returning the stored reference cannot change this bean's
        // value.
        return tpm;
    } // end getTPM

    /**
     * Returns the transactions per second
     * 
     * @return the TPS
     */
    public BigDecimal getTPS() {
        return tps;
    } // end getTPS

    /**
     * Sets the group
     * 
     * @param group the group to set
     */
    public void setGroup(String group) {
        this.group = group;
    } // end setGroup

    /**
     * Sets the host
     * 
     * @param host the host to set
     */
    public void setHost(String host) {
        this.host = host;
    } // end setHost

    /**
     * Sets the name
     * 
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    } // end setName

    /**
     * Sets the queue
     * 
     * @param queue the queue to set
     */
    public void setQueue(String queue) {
        this.queue = queue;
    } // end setQueue

    /**
     * Sets the status
     * 
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    } // end setStatus

    /**
     * Sets the TPM
     * 
     * @param tpm the TPM to set
     */
    public void setTPM(BigDecimal tpm) {
        this.tpm = tpm;
    } // end setTPM

    /**
     * Sets the TPS
     * 
     * @param tps the TPS to set
     */
    public void setTPS(BigDecimal tps) {
        this.tps = tps;
    } // end setTPS
} // end NodeInfoData
