/*
 * Routes edges that share a group id at a common end so they run together. On binding,
 * installHooks builds route groups from the source and target group-id providers and reverses
 * target-grouped edges so each group's edges leave its node. It also swaps in providers and
 * descriptors that answer for the original direction, and restoreHooks undoes all of this on
 * unbinding. For each edge, onPreLayout picks the current group, registerPoints records that
 * edge's points in the group, and getExtraCost charges for points off the group's path.
 * onPostLayout fixes each group's length and collects its points, and onLayoutEdges swaps copies
 * back and splits bundled chains.
 */
package layout.router.polyline;

import app.algo.Maps;
import app.base.DataProvider;
import app.base.Edge;
import app.base.EdgeCursor;
import app.base.EdgeList;
import app.base.EdgeMap;
import app.base.ItemList;
import app.base.Node;
import app.layout.EdgeKeys;
import app.layout.LayoutGraph;
import app.layout.LayoutTool;
import app.layout.PortKeys;
import app.tables.Packer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class PolylineEdgeRouter extends RouterStage {
   /**
    * Maps each point copy made by registerPoints to the point it replaced; cleared whenever the
    * current group changes and on unbinding.
    */
   private final HashMap originalsByCopy = new HashMap();
   /**
    * Maps a route chain to the copies gatherPoints found in it.
    */
   private final HashMap copiesByChain = new HashMap();
   /**
    * Marks the edges installHooks reversed; read by restoreHooks, onPostLayout and the wrapper
    * providers, and null outside a bound layout.
    */
   private EdgeMap reversalMarks;
   /**
    * Group of the edge being routed; onPreLayout compares it with previousGroup to decide whether
    * the copy caches survive.
    */
   private RouteGroup currentGroup;
   private RouteGroup previousGroup;
   /**
    * True only when the graph had a source or target group-id provider at binding; every hook
    * returns early otherwise.
    */
   private boolean active;
   private DataProvider originalSourceGroupIds;
   private DataProvider originalTargetGroupIds;
   /**
    * Providers replaced by installHooks, kept so the wrapper providers can read them and
    * restoreHooks can put them back.
    */
   private DataProvider savedSourceConstraints;
   private DataProvider savedTargetConstraints;
   private DataProvider savedSourceCandidates;
   private DataProvider savedTargetCandidates;
   private DataProvider layoutDescriptors;
   private static final long descriptorKeyTag = Packer.create(-5770021358499638670L, 7202150463939759968L, null).derive(69999841446488L);

   protected void onBindLayout(RouteLayout layout) {
      super.onBindLayout(layout);
      LayoutGraph graph = layout.getGraph();
      this.active = graph.getDataProvider(EdgeKeys.SOURCE_GROUP_ID) != null || graph.getDataProvider(EdgeKeys.TARGET_GROUP_ID) != null;
      if(this.active) {
         this.installHooks();
      }

   }

   protected void onUnbindLayout() {
      if(this.active) {
         // restoreHooks needs the reversal marks and saved providers, which it clears itself,
         // before the caches and groups are dropped.
         this.restoreHooks();
         this.clearCaches();
         this.previousGroup = null;
         this.currentGroup = null;
      }

      super.onUnbindLayout();
   }

   // Groups edges that share a group id at a common end, reverses target-grouped edges and
   // replaces the graph's providers with views that account for those reversals.
   private void installHooks() {
      long key = descriptorKeyTag ^ 0x6edbe2700a47L;
      boolean flag = PolylineKeys.FLOW_FLAG;
      LayoutGraph graph = this.getLayout().getGraph();
      DataProvider sourceGroups = graph.getDataProvider(EdgeKeys.SOURCE_GROUP_ID);
      DataProvider targetGroups = graph.getDataProvider(EdgeKeys.TARGET_GROUP_ID);
      EdgeMap groupMap = Maps.createEdgeMap();
      HashMap groups = new HashMap();
      // The group map is registered before the loop fills it, so later lookups under GROUP_KEY see
      // every edge's group.
      graph.addDataProvider(PolylineKeys.GROUP_KEY, groupMap);
      EdgeList reversedEdges = new EdgeList();

      EdgeCursor cursor = graph.edges();
      while(true) {
         if(cursor.ok()) {
            Edge edge = cursor.edge();
            RouteGroup group = null;
            if(flag) {
               break;
            }

            // A source id forms a group only when another out-edge of the same source has an equal
            // id; a lone id leaves the edge ungrouped.
            if(sourceGroups != null && sourceGroups.get(edge) != null) {
               Object groupId = sourceGroups.get(edge);
               if(hasSameValueNeighbor(edge, groupId, sourceGroups, true)) {
                  group = new RouteGroup(edge.source(), groupId, false);
               }
            }

            // Source grouping wins: the target id is checked only when no source group formed.
            // Example: an edge whose source id is shared by a sibling is grouped at its source
            // even if its target id is shared too, and it is not reversed.
            if(group == null && targetGroups != null && targetGroups.get(edge) != null) {
               Object groupId = targetGroups.get(edge);
               if(hasSameValueNeighbor(edge, groupId, targetGroups, false)) {
                  group = new RouteGroup(edge.target(), groupId, true);
               }

               if(group != null) {
                  // Only target-grouped edges are queued for reversal.
                  reversedEdges.add(edge);
               }
            }

            if(group != null) {
               // A freshly built group equal to one already stored is replaced by the stored
               // instance, so equal groups share one object and one edge list.
               if(groups.containsKey(group)) {
                  group = (RouteGroup)groups.get(group);
                  if(flag) {
                     groups.put(group, group);
                  }
               } else {
                  groups.put(group, group);
               }

               RouteGroup.edgesOf(group).add(edge);
               groupMap.set(edge, group);
            }

            cursor.next();
            if(!flag) {
               continue;
            }
         }

         this.reversalMarks = Maps.createEdgeMap();
         break;
      }

      EdgeCursor reversedCursor = reversedEdges.edges();
      while(true) {
         if(reversedCursor.ok()) {
            Edge edge = reversedCursor.edge();
            // The path is reversed with the edge so its bends still run from the new source to the
            // new target.
            graph.reverseEdge(edge);
            LayoutTool.reversePath(graph.getEdgeLayout(edge));
            this.reversalMarks.setBool(edge, true);
            reversedCursor.next();
            if(flag) {
               break;
            }

            if(!flag) {
               continue;
            }
         }

         // Providers are saved before being replaced so the wrappers can answer reversed edges
         // from the opposite end's values.
         this.savedSourceConstraints = graph.getDataProvider(EdgeKeys.SOURCE_CONSTRAINT);
         this.savedTargetConstraints = graph.getDataProvider(EdgeKeys.TARGET_CONSTRAINT);
         this.savedSourceCandidates = graph.getDataProvider(PortKeys.SOURCE_CANDIDATES);
         this.savedTargetCandidates = graph.getDataProvider(PortKeys.TARGET_CANDIDATES);
         this.originalSourceGroupIds = sourceGroups;
         this.originalTargetGroupIds = targetGroups;
         graph.addDataProvider(EdgeKeys.SOURCE_CONSTRAINT, new SourceConstraintProvider(this));
         // Reversed edges get their target constraint from the saved source constraint.
         graph.addDataProvider(EdgeKeys.TARGET_CONSTRAINT, new GroupedValueProvider(this));
         graph.addDataProvider(PortKeys.SOURCE_CANDIDATES, new SourceCandidatesProvider(this));
         graph.addDataProvider(PortKeys.TARGET_CANDIDATES, new TargetCandidatesProvider(this));
         graph.addDataProvider(EdgeKeys.SOURCE_GROUP_ID, new SourceGroupIdProvider(this));
         graph.addDataProvider(EdgeKeys.TARGET_GROUP_ID, new TargetGroupIdProvider(this));
         break;
      }

      EdgeMap descriptors = Maps.createEdgeMap();
      EdgeCursor edgeCursor = graph.edges();

      while(edgeCursor.ok()) {
         Edge edge = edgeCursor.edge();
         RouteDescriptor descriptor = this.getLayout().getSettings().getDescriptor(edge);
         if(flag) {
            return;
         }

         if(groupMap.get(edge) != null) {
            // Grouped edges get a wrapper that reports the group's length; all other edges keep
            // the settings' descriptor.
            descriptors.set(edge, new DelegatingRouteDescriptor(this, descriptor, edge, this.reversalMarks.getBool(edge)));
            if(flag) {
               descriptors.set(edge, descriptor);
            }
         } else {
            descriptors.set(edge, descriptor);
         }

         edgeCursor.next();
         if(flag) {
            break;
         }
      }

      // The previous descriptor provider under this key is kept so restoreHooks can put it back,
      // or remove the key if there was none.
      this.layoutDescriptors = graph.getDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
      graph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", descriptors);
   }

   // Tells whether another edge at the same end of the edge has the same group value.
   private static boolean hasSameValueNeighbor(Edge edge, Object value, DataProvider provider, boolean atSource) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      // Only out-edges are scanned at the source and only in-edges at the target; the edge itself
      // is skipped by identity. The value must be non-null, which both callers check.
      EdgeCursor cursor = atSource ? edge.source().outEdges() : edge.target().inEdges();

      while(cursor.ok()) {
         Edge other = cursor.edge();
         // Ids are compared with equals, as the group map matches groups.
         if(other != edge && value.equals(provider.get(other))) {
            return true;
         }

         cursor.next();
         if(flag) {
            break;
         }
      }

      return false;
   }

   private void restoreHooks() {
      long key = descriptorKeyTag ^ 0x5bd58c692536L;
      boolean flag = PolylineKeys.FLOW_FLAG;
      LayoutGraph graph = this.getLayout().getGraph();
      // Each saved provider is put back and its field nulled. Where none was saved the key is
      // removed, since installHooks had put a wrapper there.
      if(this.savedSourceConstraints != null) {
         graph.addDataProvider(EdgeKeys.SOURCE_CONSTRAINT, this.savedSourceConstraints);
         this.savedSourceConstraints = null;
         if(flag) {
            graph.removeDataProvider(EdgeKeys.SOURCE_CONSTRAINT);
         }
      } else {
         graph.removeDataProvider(EdgeKeys.SOURCE_CONSTRAINT);
      }

      if(this.savedTargetConstraints != null) {
         graph.addDataProvider(EdgeKeys.TARGET_CONSTRAINT, this.savedTargetConstraints);
         this.savedTargetConstraints = null;
         if(flag) {
            graph.removeDataProvider(EdgeKeys.TARGET_CONSTRAINT);
         }
      } else {
         graph.removeDataProvider(EdgeKeys.TARGET_CONSTRAINT);
      }

      if(this.savedSourceCandidates != null) {
         graph.addDataProvider(PortKeys.SOURCE_CANDIDATES, this.savedSourceCandidates);
         this.savedSourceCandidates = null;
         if(flag) {
            graph.removeDataProvider(PortKeys.SOURCE_CANDIDATES);
         }
      } else {
         graph.removeDataProvider(PortKeys.SOURCE_CANDIDATES);
      }

      if(this.savedTargetCandidates != null) {
         graph.addDataProvider(PortKeys.TARGET_CANDIDATES, this.savedTargetCandidates);
         this.savedTargetCandidates = null;
         if(flag) {
            graph.removeDataProvider(PortKeys.TARGET_CANDIDATES);
         }
      } else {
         graph.removeDataProvider(PortKeys.TARGET_CANDIDATES);
      }

      if(this.originalSourceGroupIds != null) {
         graph.addDataProvider(EdgeKeys.SOURCE_GROUP_ID, this.originalSourceGroupIds);
         this.originalSourceGroupIds = null;
         if(flag) {
            graph.removeDataProvider(EdgeKeys.SOURCE_GROUP_ID);
         }
      } else {
         graph.removeDataProvider(EdgeKeys.SOURCE_GROUP_ID);
      }

      if(this.originalTargetGroupIds != null) {
         graph.addDataProvider(EdgeKeys.TARGET_GROUP_ID, this.originalTargetGroupIds);
         this.originalTargetGroupIds = null;
         if(flag) {
            graph.removeDataProvider(EdgeKeys.TARGET_GROUP_ID);
         }
      } else {
         graph.removeDataProvider(EdgeKeys.TARGET_GROUP_ID);
      }

      if(this.layoutDescriptors != null) {
         graph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", this.layoutDescriptors);
         this.layoutDescriptors = null;
         if(flag) {
            graph.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
         }
      } else {
         graph.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
      }

      EdgeCursor cursor = graph.edges();

      while(true) {
         if(cursor.ok()) {
            Edge edge = cursor.edge();
            if(flag) {
               break;
            }

            // turn the edges reversed while installing the hooks back
            if(this.reversalMarks.getBool(edge)) {
               graph.reverseEdge(edge);
               LayoutTool.reversePath(graph.getEdgeLayout(edge));
            }

            cursor.next();
            if(!flag) {
               continue;
            }
         }

         // The group provider stays in place until every marked edge has been turned back.
         graph.removeDataProvider(PolylineKeys.GROUP_KEY);
         break;
      }

      // GroupedValueProvider reads these marks, so it cannot be queried once they are gone.
      this.reversalMarks = null;
   }

   protected void onPostLayout(LayoutContext context) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      super.onPostLayout(context);
      if(!this.active) {
         return;
      }

      RouteLayout layout = this.getLayout();
      LayoutGraph graph = layout.getGraph();
      // Each group is gathered once from this pass's edges; a group already marked routed is
      // skipped below.
      DataProvider groupProvider = graph.getDataProvider(PolylineKeys.GROUP_KEY);
      if(groupProvider != null) {
         HashSet seen = new HashSet();
         ArrayList groups = new ArrayList(2);

         EdgeCursor cursor = context.edges();
         while(cursor.ok()) {
            RouteGroup group = (RouteGroup)groupProvider.get(cursor.edge());
            if(flag) {
               return;
            }

            if(group != null && seen.add(group)) {
               groups.add(group);
            }

            cursor.next();
            if(flag) {
               break;
            }
         }

         RouteDescriptor defaultDescriptor = layout.getSettings().getDefaultDescriptor();

         for(Object item : groups) {
            RouteGroup group = (RouteGroup)item;
            if(RouteGroup.isRouted(group)) {
               continue;
            }

            // the group uses the largest length any of its edges asks for
            double length = 0.0D;

            for(int i = 0; i < RouteGroup.edgesOf(group).size(); ++i) {
               Edge edge = (Edge)RouteGroup.edgesOf(group).get(i);
               boolean reversed = this.reversalMarks.getBool(edge);

               RouteDescriptor descriptor;
               // Uses the descriptor provider saved at binding, falling back to the settings'
               // default when there was none or it has no entry for the edge.
               if(this.layoutDescriptors != null) {
                  descriptor = (RouteDescriptor)this.layoutDescriptors.get(edge);
                  if(descriptor == null) {
                     descriptor = defaultDescriptor;
                     if(flag) {
                        descriptor = defaultDescriptor;
                     }
                  }
               } else {
                  descriptor = defaultDescriptor;
               }

               // Reversed edges contribute their preferred length and others their descriptor
               // length. Example: member lengths 10 and 25 give the group 25.
               length = Math.max(length, reversed ? descriptor.getPreferredLength() : descriptor.getDescriptorLength());
               if(flag) {
                  break;
               }
            }

            RouteGroup.setLength(group, length);

            for(int i = 0; i < RouteGroup.edgesOf(group).size(); ++i) {
               Edge edge = (Edge)RouteGroup.edgesOf(group).get(i);
               // Fixed edges add no points. For the others, each path point joins the group unless
               // its edge data covers or crosses the edge's target node.
               if(!layout.getSettings().isFixed(edge, graph)) {
                  RouteNode node = context.getRouteData().getEdgeNode(edge);
                  if(node != null && node.path != null) {
                     ArrayList points = node.path.getPoints();

                     for(int k = 0; k < points.size(); ++k) {
                        RoutePoint point = (RoutePoint)points.get(k);
                        if(!this.coversOrCrosses(point.getEdgeData(), edge.target())) {
                           group.add(point);
                        }

                        if(flag) {
                           break;
                        }
                     }
                  }
               }

               if(flag) {
                  break;
               }
            }

            // The routed mark keeps later passes from recomputing the length or adding the points
            // again.
            RouteGroup.setRouted(group, true);
            if(flag) {
               return;
            }
         }
      }
   }

   protected void onLayoutStart(LayoutContext context) {
      if(!this.active) {
         return;
      }

      // currentGroup is set by onPreLayout from the current edge; ungrouped edges register
      // nothing.
      if(this.currentGroup != null) {
         this.registerPoints(context);
      }
   }

   protected void onPreLayout(LayoutContext context) {
      super.onPreLayout(context);
      if(!this.active) {
         return;
      }

      this.currentGroup = (RouteGroup)this.getLayout().getGraph().getDataProvider(PolylineKeys.GROUP_KEY).get(context.getCurrentEdge());
      // Caches are cleared when the edge has no group, follows an ungrouped edge, or belongs to
      // another group; consecutive edges of one group keep the copies made for earlier members.
      if(this.currentGroup == null || this.previousGroup == null || !this.previousGroup.equals(this.currentGroup)) {
         this.clearCaches();
      }

      this.previousGroup = this.currentGroup;
   }

   private void clearCaches() {
      this.originalsByCopy.clear();
      this.copiesByChain.clear();
   }

   protected void onLayoutEdges(LayoutContext context) {
      if(!this.active) {
         return;
      }

      // Copies are swapped back into their chains, then their bends are written onto the
      // originals, then chains are bundled; originalsByCopy is still filled while these three
      // steps run.
      List groups = this.collectGroups(context);
      this.restoreOriginals(groups);
      this.propagateBends(groups);
      this.assignRoutes(context, groups);
   }

   private List collectGroups(LayoutContext context) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      Set seen = new HashSet();
      ArrayList groups = new ArrayList(2);
      DataProvider groupProvider = this.getLayout().getGraph().getDataProvider(PolylineKeys.GROUP_KEY);

      for(EdgeCursor cursor = context.edges(); cursor.ok(); cursor.next()) {
         Edge edge = cursor.edge();
         // The seen set keeps each group once, in the order its first edge appears.
         if(groupProvider != null && groupProvider.get(edge) != null && seen.add(groupProvider.get(edge))) {
            groups.add(groupProvider.get(edge));
         }

         if(flag) {
            break;
         }
      }

      return groups;
   }

   // Puts the original points back in place of the copies made by registerPoints.
   private void restoreOriginals(List groups) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      Iterator iterator = groups.iterator();

      while(iterator.hasNext()) {
         RouteGroup group = (RouteGroup)iterator.next();

         for(int i = 0; i < RouteGroup.edgesOf(group).size(); ++i) {
            Edge edge = (Edge)RouteGroup.edgesOf(group).get(i);
            RouteChain chain = this.getContext().getRoutes().getChain(edge);
            // copiesByChain lists the copies placed in a chain; originalsByCopy maps each copy to its
            // original.
            if(chain != null && this.copiesByChain.containsKey(chain)) {
               Iterator replaced = ((List)this.copiesByChain.get(chain)).iterator();

               while(replaced.hasNext()) {
                  RoutePoint point = (RoutePoint)replaced.next();
                  RoutePoint original = (RoutePoint)this.originalsByCopy.get(point);
                  int index = chain.indexOf(point);
                  chain.set(index, original);
                  // The following point is relinked to the original because its previous point was
                  // the copy.
                  if(chain.size() > index + 1) {
                     chain.get(index + 1).setPrevious(original);
                     if(flag) {
                        break;
                     }
                  }
               }
            }

            if(flag) {
               return;
            }
         }
      }
   }

   private void propagateBends(List groups) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      Iterator iterator = groups.iterator();

      while(iterator.hasNext()) {
         List points = RouteGroup.pointsOf((RouteGroup)iterator.next());
         if(points.isEmpty()) {
            continue;
         }

         Iterator pointIterator = points.iterator();

         while(pointIterator.hasNext()) {
            RoutePoint point = (RoutePoint)pointIterator.next();
            // Only copies pass their bend on; group points that are originals keep theirs.
            if(this.originalsByCopy.containsKey(point)) {
               ((RoutePoint)this.originalsByCopy.get(point)).setBend(point.getBend());
               if(flag) {
                  return;
               }
            }
         }
      }
   }

   // Bundles the chains of each group that start alike and hands them to split tasks.
   private void assignRoutes(LayoutContext context, List groups) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      RouteFactory factory = this.getLayout().getSettings().getRouteFactory();
      Iterator iterator = groups.iterator();

      while(iterator.hasNext()) {
         RouteGroup group = (RouteGroup)iterator.next();
         ArrayList chains = new ArrayList(RouteGroup.edgesOf(group).size());

         for(int i = 0; i < RouteGroup.edgesOf(group).size(); ++i) {
            Edge edge = (Edge)RouteGroup.edgesOf(group).get(i);
            RouteChain chain = context.getRoutes().getChain(edge);
            if(flag) {
               break;
            }

            if(chain == null) {
               // Falls back to the route data's chain; edges with neither chain are left out of
               // the bundle.
               chain = context.getRouteData().findChain(edge);
            }

            if(chain != null) {
               chains.add(chain);
            }

            if(flag) {
               break;
            }
         }

         while(!chains.isEmpty()) {
            RoutePoint first = null;
            ArrayList nodes = new ArrayList(chains.size());
            ArrayList matched = new ArrayList(chains.size());
            int index = 0;

            // The first remaining chain's head is the reference. A later chain joins when its head
            // is the same point, or has equal edge data and the same anchor and, if anchored, a
            // coinciding bend.
            while(index < chains.size()) {
               RouteChain chain = (RouteChain)chains.get(index);
               RoutePoint head = chain.get(0);

               if(first == null) {
                  first = head;
                  matched.add(chain);
                  nodes.add(context.getRouteData().getChainNode(chain));
                  if(!flag) {
                     ++index;
                     continue;
                  }
               }

               if(first.equals(head) || first.getEdgeData().equals(head.getEdgeData()) && first.getAnchor() == head.getAnchor() && (first.getAnchor() == null || first.getBend().coincides(head.getBend()))) {
                  nodes.add(context.getRouteData().getChainNode(chain));
                  matched.add(chain);
               }

               ++index;
               if(flag) {
                  break;
               }
            }

            int size;
            split: {
               // A single matching chain needs no splitting. Otherwise split tasks form a work
               // list where each run may return follow-ups, which are spliced in and processed
               // until none remain.
               if(nodes.size() > 1) {
                  ItemList tasks = new ItemList();
                  tasks.add(new SplitTask(nodes, 0, factory));

                  while(!tasks.isEmpty()) {
                     ItemList followUps = ((SplitTask)tasks.remove(0)).run();
                     size = followUps.size();
                     if(flag) {
                        break split;
                     }

                     if(size > 0) {
                        tasks.splice(followUps);
                        if(flag) {
                           break;
                        }
                     }
                  }
               }

               size = chains.size();
            }

            // The first chain always matches itself, so each round removes at least one chain and
            // the loop ends.
            if(size == matched.size()) {
               chains.clear();
               if(!flag) {
                  continue;
               }
            }

            chains.removeAll(matched);
            if(flag) {
               return;
            }
         }
      }
   }

   protected double getExtraCost(RoutePoint point) {
      // Points outside a non-empty group's point set cost the configured grouping cost; with no
      // group or no points yet, nothing is added.
      if(this.currentGroup != null && !RouteGroup.pointsOf(this.currentGroup).isEmpty() && !RouteGroup.pointSetOf(this.currentGroup).contains(point)) {
         return this.getContext().getConfiguration().getPenalties().getGroupingCost();
      } else {
         return 0.0D;
      }
   }

   protected void collectAdjustments(List points) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      // Every point of the current group is unfixed before it is appended to the caller's list.
      if(this.active && this.currentGroup != null) {
         Iterator iterator = RouteGroup.pointsOf(this.currentGroup).iterator();

         do {
            if(!iterator.hasNext()) {
               return;
            }

            RoutePoint point = (RoutePoint)iterator.next();
            point.setFixed(false);
            points.add(point);
         } while(!flag);

      }
   }

   // Registers the current edge's points with the group, copying those whose bend differs.
   private void registerPoints(LayoutContext context) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      RouteChain chain = context.getRoutes().getChain(context.getCurrentEdge());
      if(chain == null) {
         return;
      }

      ArrayList originals = new ArrayList(chain.size());
      HashMap currentByOriginal = new HashMap();
      this.gatherPoints(context, originals, currentByOriginal);
      int i = 0;

      while(i < originals.size()) {
         RoutePoint original = (RoutePoint)originals.get(i);
         RoutePoint current = (RoutePoint)currentByOriginal.get(original);
         // The end bend of the point's spacing in the chain is compared with the point's own bend.
         RouteBend bend = this.findSpacing(chain, current).getEndBend();
         register: {
            // A point whose bend coincides joins the group as is; otherwise a copy of the original
            // takes the spacing's bend and replaces the current point in the group.
            if(bend.coincides(current.getBend())) {
               this.currentGroup.add(current);
               if(!flag) {
                  break register;
               }
            }

            RoutePoint copy = new RoutePoint(original);
            copy.setBend(bend);
            // Copy to original; restoreOriginals and propagateBends read this mapping.
            this.originalsByCopy.put(copy, original);
            this.currentGroup.remove(current);
            this.currentGroup.add(copy);
         }

         ++i;
         if(flag) {
            break;
         }
      }
   }

   private RouteSpacing findSpacing(RouteChain chain, RoutePoint point) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      RouteNode node = this.getContext().getRouteData().getChainNode(chain);
      // Asks the chain's node directly first; failing that, returns the spacing of the first copy
      // recorded for the chain whose original is this point.
      RouteSpacing spacing = node.getSpacing(point);
      if(spacing != null) {
         return spacing;
      }

      for(Object entry : (List)this.copiesByChain.get(chain)) {
         RoutePoint source = (RoutePoint)entry;
         Object candidate = this.originalsByCopy.get(source);

         while(candidate.equals(point)) {
            candidate = node.getSpacing(source);
            if(!flag) {
               return (RouteSpacing)candidate;
            }
         }
      }

      return null;
   }

   private void gatherPoints(LayoutContext context, List originals, HashMap currentByOriginal) {
      boolean flag = PolylineKeys.FLOW_FLAG;
      RouteChain chain = context.getRoutes().getChain(context.getCurrentEdge());
      if(chain == null) {
         return;
      }

      int i = 0;
      int size = chain.size();

      while(i < size) {
         RoutePoint point = chain.get(i);
         // Every point's cost is reset to 0, including source and target points.
         point.setCost(0.0D);
         RouteEdgeData edgeData = point.getEdgeData();
         // Points at the source or target end are neither listed nor mapped; only inner points
         // reach the group.
         if(!context.isAtSource(edgeData) && !context.isAtTarget(edgeData)) {
            RoutePoint original = this.originalsByCopy.containsKey(point) ? (RoutePoint)this.originalsByCopy.get(point) : point;
            // Example: for chain [s, a', b, t] where a' copies a, originals becomes [a, b],
            // currentByOriginal becomes {a to a', b to b}, and a' is listed under the chain.
            if(point != original) {
               List replaced = (List)this.copiesByChain.get(chain);
               if(replaced == null) {
                  replaced = new ArrayList(3);
                  this.copiesByChain.put(chain, replaced);
               }

               replaced.add(point);
            }

            currentByOriginal.put(original, point);
            originals.add(original);
         }

         ++i;
         if(flag) {
            break;
         }
      }
   }

   /**
    * Covered nodes are checked before crossed nodes; a missing list counts as no match.
    */
   private boolean coversOrCrosses(RouteEdgeData edgeData, Node node) {
      List covered = this.getCoveredNodes(edgeData);
      if(covered != null && covered.contains(node)) {
         return true;
      } else {
         List crossed = this.getCrossedNodes(edgeData);
         return crossed != null && crossed.contains(node);
      }
   }

   private List getCrossedNodes(RouteEdgeData edgeData) {
      return (List)edgeData.getData(EdgeDataKeys.CROSSED_NODES);
   }

   private List getCoveredNodes(RouteEdgeData edgeData) {
      return (List)edgeData.getData(EdgeDataKeys.COVERED_NODES);
   }

   /**
    * The accessors below serve the wrapper providers; their values are null before installHooks
    * and after restoreHooks.
    */
   static EdgeMap getReversalMarks(PolylineEdgeRouter router) {
      return router.reversalMarks;
   }

   static DataProvider getSavedTargetConstraints(PolylineEdgeRouter router) {
      return router.savedTargetConstraints;
   }

   static DataProvider getSavedSourceConstraints(PolylineEdgeRouter router) {
      return router.savedSourceConstraints;
   }

   static DataProvider getSavedTargetCandidates(PolylineEdgeRouter router) {
      return router.savedTargetCandidates;
   }

   static DataProvider getSavedSourceCandidates(PolylineEdgeRouter router) {
      return router.savedSourceCandidates;
   }

   static DataProvider getOriginalTargetGroupIds(PolylineEdgeRouter router) {
      return router.originalTargetGroupIds;
   }

   static DataProvider getOriginalSourceGroupIds(PolylineEdgeRouter router) {
      return router.originalSourceGroupIds;
   }
}
