/*
 * Defines the five flow traversal methods as sealed enumerated constants and works out which flow
 * node a move lands on. findTraverseNode picks a starting point for each method (the next node, a
 * backstop or the previous node, the reference node itself, or its parent) and hands it to
 * resolveNode. resolveNode then walks the graph in that method's direction until it reaches a node
 * that passes checkSecurity, is displayable and is not skipped by its diverter, or until it runs
 * out of nodes and returns null. STAY tries forward from the reference node and then backward.
 * JUMP implies no node, so findTraverseNode returns null for it.
 */
package com.norvono.module.appengine.flow;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.common.AppEngineException;

import java.security.Principal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * 
 * FlowTraversalMethod
 * ================================================================================
 * 
 * Enumerate the valid flow traversal methods.
 */
public final class FlowTraversalMethod extends EnumeratedConstant {
   /**
    * The third argument says whether findTraverseNode can derive a target on its own; JUMP is the
    * only constant built with false.
    */
   public static final FlowTraversalMethod FORWARD = new FlowTraversalMethod("FORWARD", 0, true);
   /**
    * The key and ID constants repeat the constructor arguments as compile-time constants so the
    * switch statements can use them as case labels; they must stay equal to those arguments.
    */
   public static final String FORWARD_KEY = "FORWARD";
   public static final int FORWARD_ID = 0;

   public static final FlowTraversalMethod BACKWARD = new FlowTraversalMethod("BACKWARD", 1, true);
   public static final String BACKWARD_KEY = "BACKWARD";
   public static final int BACKWARD_ID = 1;

   public static final FlowTraversalMethod JUMP = new FlowTraversalMethod("JUMP", 2, false);
   public static final String JUMP_KEY = "JUMP";
   public static final int JUMP_ID = 2;

   public static final FlowTraversalMethod STAY = new FlowTraversalMethod("STAY", 3, true);
   public static final String STAY_KEY = "STAY";
   public static final int STAY_ID = 3;

   public static final FlowTraversalMethod UP = new FlowTraversalMethod("UP", 4, true);
   public static final String UP_KEY = "UP";
   public static final int UP_ID = 4;

   private boolean travNodeImplied;

   /**
    * Private, so the five constants declared here are the only instances.
    */
   private FlowTraversalMethod(String value, int numericID, boolean traversalNodeImplied) {
      super(value, numericID);
      travNodeImplied = traversalNodeImplied;
   }

   /**
    * Returns null at once for JUMP. backStops is used only by BACKWARD. An ID with the implied
    * flag set but no case here throws IllegalStateException.
    */
   public FlowNode findTraverseNode(FlowNode referenceNode, String[] backStops, ProcessContext context) throws AppEngineException {
      if (!isTraversalNodeImplied()) return null;

      FlowNode node;

      switch (getNumericID()) {
         case FORWARD_ID: node = resolveNextNode(referenceNode, context); break;
         case BACKWARD_ID: node = resolvePreviousNode(referenceNode, backStops, context); break;
         case STAY_ID: node = referenceNode; break;
         case UP_ID: node = resolveAncestorNode(referenceNode, context); break;
         default: throw new IllegalStateException("This instance apparently implies its traversal node, but there is no way to find it.  this=[ " + this + " ]");
      }
      return node;
   }

   public boolean isTraversalNodeImplied() { return this.travNodeImplied; }



   /**
    * The search starts at the node after the reference node, so the reference node itself is never
    * chosen; it has no backstops.
    */
   private static FlowNode resolveNextNode(FlowNode referenceNode, ProcessContext p_ProcessContext) throws AppEngineException {
      FlowNode nextNode = referenceNode.getNextNode();
      if (nextNode == null) return null;
      return FORWARD.resolveNode(nextNode, null, p_ProcessContext);
   }

   /**
    * With backstops, the first name is looked up in the reference node's graph and becomes the
    * start, and resolution continues at index 1. For backStops {"a","b"}, node "a" is tried first,
    * then "b" if "a" fails or is skipped, and only after that does the walk follow
    * getPreviousNode.
    */
   private static FlowNode resolvePreviousNode(FlowNode referenceNode, String[] backStops, ProcessContext p_ProcessContext) throws AppEngineException {
      if (backStops != null && backStops.length > 0) {
         String backStop = backStops[0];
         FlowNode backStopNode = referenceNode.getFlowGraph().findFlowNode(backStop);
         return BACKWARD.resolveNode(BACKWARD, backStopNode, backStops, 1, p_ProcessContext);
      } else {
         FlowNode previousNode = referenceNode.getPreviousNode();
         if (previousNode == null) return null;
         return BACKWARD.resolveNode(previousNode, backStops, p_ProcessContext);
      }
   }

   /**
    * UP starts from the parent and keeps climbing while candidates are rejected, so a root
    * reference node yields null.
    */
   private static FlowNode resolveAncestorNode(FlowNode referenceNode, ProcessContext p_ProcessContext) throws AppEngineException {
      FlowNode parentNode = referenceNode.getParentNode();
      if (parentNode == null) return null;

      return UP.resolveNode(parentNode, null, p_ProcessContext);
   }



   /**
    * Unlike the private helpers above, the search starts with refNode itself as the first
    * candidate, and the diverter is told this method.
    */
   public FlowNode resolveNode(FlowNode refNode, String[] backStops, ProcessContext context) throws AppEngineException {
      return resolveNode(this, refNode, backStops, 0, context);
   }

   /**
    * this decides the direction of the walk, while realMethod is what the diverter's skipNode
    * sees; for STAY these differ, since the forward and backward passes still report STAY.
    */
   private FlowNode resolveNode(FlowTraversalMethod realMethod, FlowNode refNode, String[] backStops, int backStopIndex, ProcessContext context) throws AppEngineException {
      // The forward pass checks refNode first, so an acceptable current node is kept; the backward
      // pass runs only when nothing acceptable lies ahead.
      if (this == STAY) {
         // try forward first, then fall back to backward
         FlowNode stayNode = FORWARD.resolveNode(this, refNode, backStops, backStopIndex, context);
         if (stayNode == null) stayNode = BACKWARD.resolveNode(this, refNode, backStops, backStopIndex, context);
         return stayNode;
      }

      // A null subject makes checkSecurity pass every node.
      Subject subject = context.getSubject();

      FlowNode travNode = refNode, chkNode;
      FlowGraph graph = refNode.getFlowGraph();
      FlowDiverter diverter;

      // Each pass either breaks with an accepted node or moves travNode on; the loop ends with
      // null once a move finds no node.
      CHECK_NODE: while (travNode != null) {
         if (!checkSecurity(subject, travNode)) {
            switch (getNumericID()) {
               // Climbs to the highest run of ancestors that also fail, then skips that whole
               // subtree. If C sits under B under A, and C and B fail while A passes, travNode
               // becomes B and the walk goes on at B's next non-child node.
               case FORWARD_ID:
                  // climb past any ancestors that also fail the security check
                  for (chkNode = travNode.getParentNode(); chkNode != null && !checkSecurity(subject, chkNode); chkNode = travNode.getParentNode()) {
                     travNode = chkNode;
                  }
                  travNode = travNode.getNextNonChildNode();
                  continue CHECK_NODE;
               case BACKWARD_ID:
                  // Remaining backstops are used in order before any structural step back; each
                  // one used advances backStopIndex.
                  if (backStops != null && backStopIndex < backStops.length) {
                     travNode = graph.findFlowNode(backStops[backStopIndex++]);
                     continue CHECK_NODE;
                  }
                  for (chkNode = travNode.getParentNode(); chkNode != null && !checkSecurity(subject, chkNode); chkNode = travNode.getParentNode()) {
                     travNode = chkNode;
                  }
                  travNode = travNode.getPreviousNode();
                  continue CHECK_NODE;
               // A jump target that fails security ends the search with null rather than looking
               // for another node.
               case JUMP_ID:
                  travNode = null;
                  continue CHECK_NODE;
               case UP_ID:
                  travNode = travNode.getParentNode();
                  continue CHECK_NODE;
               default: throw new IllegalStateException("Unrecognized flow traversal method.  this=[ " + this + " ]");
            }
         }

         diverter = travNode.getFlowDiverter();
         // Acceptance needs a displayable node and either no diverter or one that does not skip
         // it.
         if (travNode.isDisplayable() && (diverter == null || !diverter.skipNode(travNode, realMethod, context))) break;

         switch (getNumericID()) {
            // A JUMP target that passes security but is not displayable or is diverted falls
            // forward to the following nodes.
            case FORWARD_ID:
            case JUMP_ID:
               travNode = travNode.getNextNode(); break;
            case BACKWARD_ID:
               if (backStops != null && backStopIndex < backStops.length) {
                  travNode = graph.findFlowNode(backStops[backStopIndex++]);
                  break;
               }
               travNode = travNode.getPreviousNode(); break;
            case UP_ID: travNode = travNode.getParentNode(); break;
            default: throw new IllegalStateException("Unrecognized flow traversal method.  this=[ " + this + " ]");
         }
      }

      return travNode;
   }

   /**
    * Credentials are checked first: every required key must have login credentials in the user
    * context. Permission names are then matched against the subject's principal names. Both
    * required sets must be non-null.
    */
   static boolean checkSecurity(Subject subject, FlowNode node) {
      if (subject == null) return true;

      UserContext userContext = SecurityUtilities.getUserContext(subject);

      Set requiredCreds = node.getRequiredCredentials();
      if (requiredCreds.size() > 0) {
         Iterator credIter = requiredCreds.iterator();
         String cred;
         while (credIter.hasNext()) {
            // Make sure the user context contains login credentials for each item/key in the set.
            cred = (String)credIter.next();
            if (userContext.getLoginCredentials(cred) == null) return false;
         }
      }


      Set userPermSet = subject.getPrincipals();
      Set requiredPerms = node.getRequiredPermissions();
      int rSize = requiredPerms.size();

      // In each of the following checks, we assume that user perms will either match required perms
      // or be a superset of required perms.  Required perms must be a subset or fail.

      if (rSize > userPermSet.size()) return false;
      else if (rSize == 0) return true;

      Set userPermNameSet = null;

      // With one required name, a scan over the principals finds it without building a set.
      if (rSize == 1) {
         // shortcut one member sets:  we know exactly which perm we're looking for.

         String requiredPerm = (String)requiredPerms.iterator().next();

         for (Iterator permIter = userPermSet.iterator(); permIter.hasNext();) {
            // Compare principal names; if the user has the perm, good enough for us.
            if (((Principal)permIter.next()).getName().equals(requiredPerm)) return true;
         }
         return false;

      } else {
         // Turn the user principals into a name set and then do a subset test.

         userPermNameSet = new HashSet();
         for (Iterator permIter = userPermSet.iterator(); permIter.hasNext();) {
            userPermNameSet.add(((Principal)permIter.next()).getName());
         }
         return userPermNameSet.containsAll(requiredPerms);
      }
   }




   public static EnumerationProvider getProvider() { return PROVIDER; }

   public static FlowTraversalMethod lookup(String key) { return (FlowTraversalMethod)getProvider().lookup(key); }

   public static FlowTraversalMethod lookup(int id) { return (FlowTraversalMethod)getProvider().lookup(id); }

   /**
    * Unlike lookup, find declares IllegalArgumentException, and NullPointerException for keys.
    */
   public static FlowTraversalMethod find(String key) throws NullPointerException, IllegalArgumentException {
      return (FlowTraversalMethod)getProvider().find(key);
   }

   public static FlowTraversalMethod find(int id) throws IllegalArgumentException {
      return (FlowTraversalMethod)getProvider().find(id);
   }


   private static final EnumerationProvider PROVIDER;
   static {
      // Static initialisers run in textual order, so all five constants already exist when the
      // enumeration is sealed; moving this block above them would seal it early. A failure stops
      // the class from loading.
      try { PROVIDER = sealEnumeration(FlowTraversalMethod.class); }
      catch (Exception e) {
         e.printStackTrace();
         throw new ExceptionInInitializerError(e);
      }
   }

   public String toString() {
      return super.toString() + ", traversalNodeImplied=[ " + isTraversalNodeImplied() + " ]";
   }

   /**
    Replicates the enumeration's constants, keys and IDs for implementing classes.
    */
   public interface Constants {
      FlowTraversalMethod FORWARD = FlowTraversalMethod.FORWARD;
      String FORWARD_KEY = "FORWARD";
      int FORWARD_ID = 0;

      FlowTraversalMethod BACKWARD = FlowTraversalMethod.BACKWARD;
      String BACKWARD_KEY = "BACKWARD";
      int BACKWARD_ID = 1;

      FlowTraversalMethod JUMP = FlowTraversalMethod.JUMP;
      String JUMP_KEY = "JUMP";
      int JUMP_ID = 2;

      FlowTraversalMethod STAY = FlowTraversalMethod.STAY;
      String STAY_KEY = "STAY";
      int STAY_ID = 3;
      
      FlowTraversalMethod UP = FlowTraversalMethod.UP;
      String UP_KEY = "UP";
      int UP_ID = 4;
   }
}
